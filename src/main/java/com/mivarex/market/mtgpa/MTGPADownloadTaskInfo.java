/*
 * Holds a package name with a download state and a pause cause.
 */
package com.mivarex.market.mtgpa;

public class MTGPADownloadTaskInfo {
    private String pkg;
    private int downloadState;
    private int pauseCause;
}
