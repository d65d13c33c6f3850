/*
 * Holds one entry of the WithoutBanner listing: BannerApp's text fields without promoBanner, set
 * once by the constructor and readable only within this package.
 */
package com.Velvezo.PituSquare.exit.services;

/**
 * One app of the WithoutBanner listing.
 */
public class NonBannerApp {
    final String id;
    final String acName;
    final String appName;
    final String packageName;
    final String shortDiscription;
    final String logo;
    final String icon;
    /**
     * Counts are kept as text, as in the other listings.
     */
    final String views;
    final String downloads;

    public NonBannerApp(String id, String acName, String appName, String packageName, String shortDiscription, String logo, String icon, String views, String downloads) {
        this.id = id;
        this.acName = acName;
        this.appName = appName;
        this.packageName = packageName;
        this.shortDiscription = shortDiscription;
        this.logo = logo;
        this.icon = icon;
        this.views = views;
        this.downloads = downloads;
    }
}
