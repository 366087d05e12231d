/*
 * Hashes a request key with MD5 after adding a fixed prefix.
 */
package com.mivarex.marsweb.util

import com.blankj.utilcode.util.EncryptUtils

class RequestKeyEncoder: IRequestKeyEncoder {
    override fun encode(key: String): String {
        return EncryptUtils.encryptMD5ToString("marsweb_${key}")
    }
}
