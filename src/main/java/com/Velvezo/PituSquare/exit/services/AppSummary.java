/*
 * Holds one app entry from either listing in a single shape: AllApp's nine text fields plus
 * acName, all set once by the constructor and read only within this package.
 */
package com.Velvezo.PituSquare.exit.services;

/**
 * One app of either listing, as the combined list keeps it.
 */
public class AppSummary {
    final String id;
    final String appName;
    final String packageName;
    final String shortDiscription;
    final String logo;
    final String icon;
    final String promoBanner;
    final String views;
    final String downloads;
    /**
     * Comes last here, but BannerApp and NonBannerApp take acName second, so copying from them
     * means reordering String arguments that the compiler cannot check.
     */
    final String acName;

    public AppSummary(String id, String appName, String packageName, String shortDiscription, String logo, String icon, String promoBanner, String views, String downloads, String acName) {
        this.id = id;
        this.appName = appName;
        this.packageName = packageName;
        this.shortDiscription = shortDiscription;
        this.logo = logo;
        this.icon = icon;
        this.promoBanner = promoBanner;
        this.views = views;
        this.downloads = downloads;
        this.acName = acName;
    }
}
