/*
 * Home screen fragment. onCreateView inflates the layout, loads a banner and an interstitial ad,
 * then wires the views. onClick routes taps on three views: the privacy icon swaps in
 * PrivacyPolicyFragment, the My Work area opens GalleryView, and the overlay area hands off to
 * MainAct's static navigation. The rate icon goes through RateAppClickListener back to
 * openPlayStore.
 */
package com.Velvezo.PituSquare.editor;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.activities.GalleryView;
import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.helper.AssetListProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeFragment extends Fragment implements View.OnClickListener {
    LinearLayout overlayLayout;
    LinearLayout myWorkLayout;
    TextView titleView;
    ImageView privacyView;
    AssetListProvider helper;
    /**
     * Created only in onCreateView, so showAdIfReady depends on that having run.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    private ImageView beelyView;

    /**
     * Looks up the views from the given root, sets the title font from the bundled asset, builds
     * the asset helper, and registers this fragment as click handler for three views.
     */
    private void initViews(View view) {
        overlayLayout = (LinearLayout) view.findViewById(R.id.LL_overlay);
        myWorkLayout = (LinearLayout) view.findViewById(R.id.LL_MyWork);
        beelyView = (ImageView) view.findViewById(R.id.beely);
        beelyView.setOnClickListener(new RateAppClickListener(this));
        titleView = (TextView) view.findViewById(R.id.txtTitle);

        privacyView = (ImageView) view.findViewById(R.id.ic_PrivacyPolicy);
        AnimationUtils.loadAnimation(getActivity(), R.anim.blink_animation);

        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Rochester-Regular.ttf");
        titleView.setTypeface(myTypeface);
        initHelper();

        privacyView.setOnClickListener(this);
        overlayLayout.setOnClickListener(this);
        myWorkLayout.setOnClickListener(this);
    }


    private void initHelper() {
        helper = new AssetListProvider(getActivity());
    }

    /**
     * Package-visible so RateAppClickListener can call it. Opens the store listing through the
     * market scheme, falling back to an http store page.
     */
    final void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.promoapp"));
        // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in its own task. The fallback intent carries none of these flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed: fall back to the web page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.promoapp")));
        }
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise the tap goes on with no
     * ad.
     */
    private void showAdIfReady() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        adView = (AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        // The interstitial starts loading here so it can be ready by the time My Work is tapped.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Any exception while wiring views is printed and the root view is still returned, which
        // can leave later views without click handlers.
        try {
            initViews(rootView);
            RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Only the three ids registered in initViews reach
        // this switch.
        FragmentManager manager = getFragmentManager();
        switch (view.getId()) {
            case R.id.ic_PrivacyPolicy: {
                PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.MainContainer, fragment);
                // Adding to the back stack lets Back return from the privacy page to this
                // fragment.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case R.id.LL_MyWork: {
                // The main activity is finished before GalleryView starts, and its transition is
                // overridden right after. The ad is shown last.
                MainAct.mainActivity.finish();
                startActivity(new Intent(getActivity(), GalleryView.class));
                MainAct.mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                showAdIfReady();
                break;
            }
            case R.id.LL_overlay: {
                // The two static MainAct fields are assigned before MainAct.navigate() is called.
                MainAct.selectedTab = 1;
                MainAct.pendingScreen = 4;
                MainAct.navigate();
            }

        }
    }
}
