/*
 * Data holder that wraps one mark string for a page.
 */
package com.mivarex.marsweb.data

data class Page(val mark: String)
