package com.Velvezo.PituSquare.exit.services;

import java.util.ArrayList;

public class AppRegistry {


    /**
     * Process-wide lists filled by SettingService; each run clears them, appends to them and
     * reverses them.
     */
    public static ArrayList<AllApp> allApps = new ArrayList<AllApp>();
    public static ArrayList<BannerApp> bannerApps = new ArrayList<>();
    public static ArrayList<NonBannerApp> nonBannerApps = new ArrayList<>();

    public static ArrayList<AppSummary> combinedApps = new ArrayList<>();

    public static String devId = "16";

    public static String baseUrl = "https://appserver.example/appAdmin";

}
