/*
 * Runs the square photo editor. onCreateView binds the views, builds the menus and shows
 * ApiUrls.baseBitmap over a blurred copy. From then on, every button and the one shared slider
 * feed onClick and onProgressChanged. Much of the state is static, including the views, menuState
 * and the context used by the animation helpers, so it holds whatever the most recently bound
 * fragment left there. menuState decides what a Done tap does, and editMode decides what a slider
 * move does. Done at the top level captures the composed square into ApiUrls.savedBitmap and swaps
 * in FilterFragment.
 */
package com.Velvezo.PituSquare.editor;

import android.app.DownloadManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.activities.Main2Act;
import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.dialog.TextEditDialog;
import com.Velvezo.PituSquare.helper.AssetListProvider;
import com.Velvezo.PituSquare.helper.FontAdapter;
import com.Velvezo.PituSquare.helper.FrameAdapter;
import com.Velvezo.PituSquare.model.FrameItem;
import com.Velvezo.PituSquare.touch.EditorTouchListener;
import com.Velvezo.PituSquare.util.ApiUrls;
import com.Velvezo.PituSquare.util.FrameStore;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CropEditFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextEditDialog.TextEditListener {
    /**
     * Rebound on every bindViews call, so it points into the most recently created editor view.
     */
    public static ImageView cropImageView;

    public static LinearLayout toolbarArea;

    /**
     * The editable text on the picture. It is static so that the static setBubbleTextColor can
     * reach it without an instance.
     */
    public static TextView textBubble;
    public static ImageView textCloseButton;

    /**
     * Main Menu
     */
    public static View mainMenuView;

    static LinearLayout backgroundMenu;
    public static LinearLayout mainMenuLayout;
    public static LinearLayout blurMenu;
    public static LinearLayout textMenu;
    public static ImageView actionButton;
    public static ImageView borderImageView;
    public static int clickCount;
    public static RecyclerView stickerRecycler;
    public static RecyclerView stickerCategoryRecycler;
    /**
     * Nothing in this class changes it. While it is true, a blur radius of 0 shows baseBitmap
     * instead of the placeholder resource.
     */
    public static boolean useOriginalImage = true;
    public static RecyclerView fontRecycler;
    public static RecyclerView abcRecycler;
    public static RecyclerView frameCategoryRecycler;
    public static RecyclerView frameRecycler;
    /**
     * Static, and onCreateView does not reset it, so a new editor starts with whatever value the
     * previous one left.
     */
    public static int menuState;
    static Animation animation;
    /**
     * Set in bindViews and read by the static animation helpers. Before it is set they would pass
     * a null context to AnimationUtils and fail.
     */
    private static Context context;
    /**
     * Created in bindViews, but the setup methods each build their own AssetListProvider instead
     * of using it.
     */
    AssetListProvider assetProvider;

    LinearLayout textButton;

    //Blur main menu
    /**
     * Margin layout
     */
    LinearLayout marginButton;
    /**
     * Border layout
     */
    LinearLayout borderButton;
    /**
     * Border Color Layout
     */
    LinearLayout borderColorButton;
    LinearLayout blackWhiteButton;
    LinearLayout backgroundsButton;
    LinearLayout framesButton;
    LinearLayout blurBlackWhiteButton;
    ImageView clearIcon;
    SeekBar valueSeekBar;
    TextView progressValueText;
    //Backgrounds Menu
    /**
     * Original Image Area
     */
    LinearLayout originalButton;
    /**
     * Blur Image Area
     */
    LinearLayout blurButton;
    /**
     * Use Black And White Image Area
     */
    LinearLayout blackWhiteFilterButton;

    //Text Menu
    LinearLayout textOpacityButton;
    LinearLayout addTextButton;
    LinearLayout fontStyleButton;
    LinearLayout textColorButton;

    ArrayList<String> fontNames;
    LinearLayoutManager linearLayoutManager;
    TextEditDialog textDialog;
    LinearLayoutManager categoryLayoutManager;
    /**
     * Its padding on all four sides is the margin around the image.
     */
    FrameLayout imageCropLayout;

    LinearLayout doneLayout;

    FrameLayout mainLayout;
    FrameLayout textLayout;
    /**
     * The background layer behind cropImageView. Every background choice and the blur slider draw
     * into it.
     */
    ImageView blurImageView;
    /**
     * Screen width in pixels, which is also the side of the square editing area.
     */
    int screenWidth;
    /**
     * Tells the one shared slider what it controls: "Margin", "Border", "Opacity" or "Blur". Each
     * menu case that opens the slider sets it.
     */
    String editMode = "";
    /**
     * False only between closing the text layer and the next Add Text tap.
     */
    Boolean textVisible = true;
    /**
     * Padding in pixels around the image area. After any margin change it is twice the margin
     * slider's value, so the starting 10 matches slider position 5.
     */
    public int marginPadding = 10;
    /**
     * Padding in pixels around the image itself, which shows as the border. The border slider
     * keeps it between 0 and 25.
     */
    public int borderWidth = 2;

    /**
     * This returns a new ARGB_8888 bitmap with the source drawn into it through a saturation-0
     * colour matrix, so the source bitmap is left unchanged.
     */
    private Bitmap toGrayscale(Bitmap bmpOriginal) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // The new bitmap starts transparent, so translucent pixels get only the gray and none of
        // the colour that a copy of the source would leave under it.
        Bitmap grayscaleBitmap = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);

        Canvas canvas = new Canvas(grayscaleBitmap);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return grayscaleBitmap;
    }

    /**
     * This plays holder_bottom_back_fast on the holder and leaves the swap to
     * ViewSwapAnimListener, which gets both views. The shared static animation field is replaced
     * on every call.
     */
    static void animateSwapMenus(View holderView, View activeView) {
        animation = AnimationUtils.loadAnimation(context, R.anim.holder_bottom_back_fast);
        holderView.startAnimation(animation);
        animation.setAnimationListener(new ViewSwapAnimListener(holderView,activeView));
    }

    /**
     * This is static and needs textBubble to be bound by bindViews first.
     */
    public static void setBubbleTextColor(int color){
        textBubble.setTextColor(color);
    }

    /**
     * This plays holder_bottom_fast on the view and passes the view to ClearAnimListener. It
     * shares the static animation field with animateSwapMenus.
     */
    static void showView(View view) {
        animation = AnimationUtils.loadAnimation(context, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new ClearAnimListener(view));
    }

    /**
     * Gives abcRecycler a horizontal, non-reversed layout and the default item animator. Each
     * setup method reassigns the linearLayoutManager field, because a layout manager can serve
     * only one RecyclerView, so the field ends up holding whichever manager was made last.
     */
    private void setupAbcRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        abcRecycler.setLayoutManager(linearLayoutManager);
        abcRecycler.setItemAnimator(new DefaultItemAnimator());

        //get array list of features category from asset
        ArrayList data = new ArrayList<>();
        data.addAll(new AssetListProvider(getActivity()).getAbcItems());
    }

    /**
     * The category list goes to FrameDownloader by reference, so the adapter's positions index
     * this same list.
     */
    private void setupFrameCategories() {

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        frameCategoryRecycler.setLayoutManager(linearLayoutManager);
        frameCategoryRecycler.setItemAnimator(new DefaultItemAnimator());

        //get array list of features category from asset
        ArrayList data = new ArrayList<>();
        data.addAll(new AssetListProvider(getActivity()).getFrameCategories());

        FrameDownloader categoryAdapter = new FrameDownloader(data, getActivity());
        frameCategoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Gives the sticker category strip a horizontal layout and the default item animator.
     */
    private void setupStickerCategories() {

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        stickerCategoryRecycler.setLayoutManager(linearLayoutManager);
        stickerCategoryRecycler.setItemAnimator(new DefaultItemAnimator());

        //get array list of features category from asset
        ArrayList stickerCategories = new ArrayList<>();
        stickerCategories.addAll(new AssetListProvider(getActivity()).getStickerCategories());
    }

    /**
     * Opens a new colour dialog on each call, always starting at white rather than the bubble's
     * current colour. What a pick or OK does is up to the listeners built with this fragment, and
     * cancel has its own listener.
     */
    private void showTextColorPicker() {
        ColorPickerDialogBuilder dialogColorPicker = ColorPickerDialogBuilder.with(getActivity());
        dialogColorPicker.setTitle("Text Color");
        dialogColorPicker.initialColor(Color.WHITE);
        dialogColorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        dialogColorPicker.density(12);
        dialogColorPicker.setOnColorSelectedListener(new IntSelectListener(this));
        dialogColorPicker.setPositiveButton("ok", new ColorListSelectListener(this));
        dialogColorPicker.setNegativeButton("cancel", new DialogNoopListener(this));
        dialogColorPicker.showColorEdit(true);
        dialogColorPicker.setColorEditTextColor(getActivity().getColor(android.R.color.holo_blue_bright));
        dialogColorPicker.build().show();
    }

    /**
     * This inflates the editor and sizes the editing area as a square. It shows the blurred base
     * bitmap behind the main image. An exception is only printed, and the view is returned anyway.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_crop_reasult, container, false);

        try {

            bindViews(view);

            // square editing area as wide as the screen
            screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // A screen 1080 px wide gives a 1080x1080 editing area.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            mainLayout.setLayoutParams(param);

            // The blur uses the same arguments as the Blur menu, so entering that menu does not
            // change the background.
            blurImageView.setImageBitmap(ApiUrls.blurBitmap(ApiUrls.baseBitmap, 1f, 10));
            //main image
            cropImageView.setImageBitmap(ApiUrls.baseBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Called from the dialog's OK. The dialog is opened only from Add Text while textVisible is
     * true, so the flag needs no update here, and setting an already visible layer visible changes
     * nothing.
     */
    @Override
    public void onTextEntered(View view, String text) {
        ((TextView) view).setText(text);
        textLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This binds the editor views. It must run before setupMenuViews, which adds to toolbarArea
     * and uses textLayout and doneLayout found here.
     */
    public void bindViews(View view) {

        cropImageView = (ImageView) view.findViewById(R.id.CropImage);

        // The menu holder, to which setupMenuViews adds the inflated main menu.
        toolbarArea = (LinearLayout) view.findViewById(R.id.toolbar_area);

        //Top View Area
        textLayout = (FrameLayout) view.findViewById(R.id.FrameLayoutText);
        mainLayout = (FrameLayout) view.findViewById(R.id.LL_Main);

        imageCropLayout = (FrameLayout) view.findViewById(R.id.LL_ImageCrop);
        borderImageView = (ImageView) view.findViewById(R.id.BorderImage);

        // The drawing cache is enabled here because saveCanvasImage reads
        // mainLayout.getDrawingCache().
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache();

        textBubble = (TextView) view.findViewById(R.id.textbubble);
        textCloseButton = (ImageView) view.findViewById(R.id.imgTextClose);

        blurImageView = (ImageView) view.findViewById(R.id.blurImage);

        // editor menu list
        abcRecycler = (RecyclerView) view.findViewById(R.id.ABCs);

        doneLayout = (LinearLayout) view.findViewById(R.id.LL_Done);
        // Done stays visible for the editor's whole life, because its taps drive both menu
        // navigation and the final save.
        doneLayout.setVisibility(View.VISIBLE);
        actionButton = (ImageView) view.findViewById(R.id.imgButtonImage);

        TextView appNameTxt = (TextView) view.findViewById(R.id.txtHeaderName);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Rochester-Regular.ttf");
        appNameTxt.setTypeface(face);

        //save the fragment context
        context = getActivity();

        assetProvider = new AssetListProvider(getActivity());

        //add menu and option views to the holder
        setupMenuViews();

        // The starting values are a 10 px margin around the image area and a 2 px border around
        // the image. The sliders change both later.
        imageCropLayout.setPadding(marginPadding, marginPadding, marginPadding, marginPadding);
        cropImageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        setupAbcRecycler();
    }

    /**
     * This lists files under external storage + appFolder + "Frames/" + folderName. When listFiles
     * returns null, because the folder is missing or is not a directory, only the recycler layout
     * is set up; otherwise the listed frames fill frameRecycler through FrameAdapter.
     */
    public void loadFrames(String folderName) {
        String sdcardPath = Environment.getExternalStorageDirectory().toString();
        // appFolder is inserted as it is, so it must start and end with a separator for this path
        // to be well formed.
        String targetPath = sdcardPath + ApiUrls.appFolder + "Frames/" + folderName;
        File folder = new File(targetPath);
        // listFiles gives no particular order, so frames appear in whatever order the file system
        // returns them.
        File files[] = folder.listFiles();
        ArrayList<FrameItem> frameItemArr = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // A file is skipped when its name contains "favicon", "Promo" or the folder name.
                // In folder Love, both Love.png and Lovely.png are left out.
                if (file.isFile() && !file.getName().contains("favicon") && !file.getName().contains("Promo") && !file.getName().contains(folderName)) {
                    // Each FrameItem records the category folder and the file's bare name, not its
                    // full path.
                    frameItemArr.add(new FrameItem(folderName, file.getName()));
                }
            }
            // Both branches give frameRecycler a new horizontal layout manager, but only this
            // branch replaces its adapter. When the folder is missing, the previous category's
            // frames stay listed.
            categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            frameRecycler.setLayoutManager(categoryLayoutManager);

            frameRecycler.setItemAnimator(new DefaultItemAnimator());
            frameRecycler.setAdapter(new FrameAdapter(frameItemArr, getActivity()));

        } else {
            categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            frameRecycler.setLayoutManager(categoryLayoutManager);

            frameRecycler.setItemAnimator(new DefaultItemAnimator());
        }

    }

    /**
     * The fonts come from R.array.fonts_array in resource order, one adapter item per entry.
     */
    public void setupFontList() {

        fontNames = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(linearLayoutManager);

        fontRecycler.setItemAnimator(new DefaultItemAnimator());
        //get array list of fonts from asset
        fontNames = new ArrayList<>();
        String[] fonts = getResources().getStringArray(R.array.fonts_array);
        Collections.addAll(fontNames, fonts);
        FontAdapter fontListAdapter = new FontAdapter(fontNames, getActivity());

        fontRecycler.setAdapter(fontListAdapter);

    }

    //####################################################################
    //Setup all menu layouts
    //####################################################################
    public void setupMenuViews() {

        // Everything is in one try. An exception leaves the remaining views unbound and their
        // listeners unset, while the fragment still shows.
        try {
            //Main menu
            mainMenuView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.xpro_main_menu, toolbarArea, false);
            // The view is inflated with toolbarArea as parent but not attached, so it gets that
            // parent's layout params, then it is added explicitly once.
            toolbarArea.addView(mainMenuView);


            // All the lookups below search mainMenuView, so every menu panel must live inside
            // xpro_main_menu.
            mainMenuLayout = (LinearLayout) mainMenuView.findViewById(R.id.LL_MainMenu);

            blurMenu = (LinearLayout) mainMenuView.findViewById(R.id.fragment_Blur);

            marginButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Margin);
            borderButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Border);
            borderColorButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_BorderColor);
            textButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Text);

            blackWhiteButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_BlackW);
            backgroundsButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Backgrounds);
            framesButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Frames);
            blurBlackWhiteButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_BlurBlackAndWhite);
            clearIcon = (ImageView) mainMenuView.findViewById(R.id.ic_clear);
            valueSeekBar = (SeekBar) mainMenuView.findViewById(R.id.sat_value);
            progressValueText = (TextView) mainMenuView.findViewById(R.id.txtProgressValue);

            backgroundMenu = (LinearLayout) mainMenuView.findViewById(R.id.LL_BackgroundMenu);
            originalButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Original);
            blurButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_Blur);
            blackWhiteFilterButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_BlackAndWhite);
            //Text
            textMenu = (LinearLayout) mainMenuView.findViewById(R.id.LL_TextMainLayout);
            textOpacityButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_TextOpacity);
            addTextButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_AddText);
            fontStyleButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_FontStyle);
            textColorButton = (LinearLayout) mainMenuView.findViewById(R.id.LL_TextColor);


            // One dialog serves every text edit, and setTargetView refills its field before each
            // show.
            textDialog = new TextEditDialog(getActivity());

            stickerRecycler = (RecyclerView) mainMenuView.findViewById(R.id.Sticker_recycler_view);
            stickerCategoryRecycler = (RecyclerView) mainMenuView.findViewById(R.id.Sticker_Category_recycler_view);
            frameCategoryRecycler = (RecyclerView) mainMenuView.findViewById(R.id.frames_Category_recycler_view);
            frameRecycler = (RecyclerView) mainMenuView.findViewById(R.id.frames_recycler_view);
            fontRecycler = (RecyclerView) mainMenuView.findViewById(R.id.Fonts_recycler_view);

            // These setup calls need the static recyclers found just above, so they must stay
            // after those lookups.
            setupFontList();
            setupStickerCategories();
            setupFrameCategories();
            //Set on click listener
            marginButton.setOnClickListener(this);
            // Every menu button routes to this fragment's onClick, which tells them apart by view
            // id.
            borderButton.setOnClickListener(this);
            textButton.setOnClickListener(this);

            clearIcon.setOnClickListener(this);

            blackWhiteButton.setOnClickListener(this);

            backgroundsButton.setOnClickListener(this);
            framesButton.setOnClickListener(this);
            originalButton.setOnClickListener(this);
            blurButton.setOnClickListener(this);
            borderColorButton.setOnClickListener(this);

            blurBlackWhiteButton.setOnClickListener(this);
            blackWhiteFilterButton.setOnClickListener(this);
            //Text menu
            textOpacityButton.setOnClickListener(this);
            addTextButton.setOnClickListener(this);
            fontStyleButton.setOnClickListener(this);
            textColorButton.setOnClickListener(this);
            // textCloseButton comes from the fragment layout found in bindViews, not from the
            // inflated menu.
            textCloseButton.setOnClickListener(this);

            doneLayout.setOnClickListener(this);

            // One slider serves every mode, and onProgressChanged branches on editMode.
            valueSeekBar.setOnSeekBarChangeListener(this);
            textDialog.setListener(this);
            // Touches on the text layer go to EditorTouchListener, which is given no reference to
            // this fragment.
            textLayout.setOnTouchListener(new EditorTouchListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This must run after mainLayout has been laid out, since createBitmap throws on a width or
     * height of 0. The close button is hidden before the drawing cache is read. The result is kept
     * in ApiUrls.savedBitmap at mainLayout's size.
     */
    public void saveCanvasImage() {
        textCloseButton.setVisibility(View.GONE);
        // The snapshot has exactly mainLayout's current size, which is the screen-width square
        // after layout.
        Bitmap snapshot = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        // A null paint copies the cached pixels without filtering or colour change.
        canvas.drawBitmap(mainLayout.getDrawingCache(), 0, 0, null);

        try {
            ApiUrls.savedBitmap = snapshot;
            Log.i("TAG", "Image Created");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("TAG", "Image Created");
    }

    /**
     * menuState records which menu is showing. 0 is the main menu, 3 sticker categories, 4
     * stickers, 5 ABC list, 6 text menu, 7 font list, 8 text opacity slider, 9 border or margin
     * slider, 10 backgrounds, 11 frame categories, 12 frames and 13 the blur slider. clickCount
     * rises on every click, including ids no case handles.
     */
    @Override
    public void onClick(View v) {
        // Fetched before the switch but used only by the top-level Done transaction.
        FragmentManager fragmentManager = getFragmentManager();
        clickCount++;

        switch (v.getId()) {

            case R.id.LL_Text:
                //set Done button visible and set text
                textCloseButton.setVisibility(View.VISIBLE);
                // The action icon turns into a tick for this submenu, and LL_Done restores the
                // next arrow when it returns to the main menu.
                actionButton.setImageResource(R.drawable.ic_true);
                animateSwapMenus(mainMenuLayout, textMenu);
                if (!textBubble.getText().toString().equals("")) {
                    textCloseButton.setVisibility(View.VISIBLE);
                }
                // In state 6, the next Done tap hides the close button and returns to the main
                // menu.
                menuState = 6;
                break;

            case R.id.LL_Backgrounds:
                actionButton.setImageResource(R.drawable.ic_true);
                animateSwapMenus(mainMenuLayout, backgroundMenu);
                // From 10, Done returns to the main menu. From the blur slider opened inside this
                // panel, Done first steps back to 10.
                menuState = 10;
                break;

            case R.id.LL_Frames:
                actionButton.setImageResource(R.drawable.ic_true);
                animateSwapMenus(mainMenuLayout, frameCategoryRecycler);
                // Frame categories open at 11, and Done from the frame list (12) steps back to 11.
                menuState = 11;
                break;
            // Original image
            case R.id.LL_Original:
                // The background now shows the full original, and blurredBitmap is refreshed for
                // the next blur slider. baseBitmap, the foreground image, is left untouched.
                blurImageView.setImageBitmap(ApiUrls.originalBitmap);
                // The background keeps a copy at 10% of the original size in both directions, with
                // integer division. A 2000x1500 image gives 200x150. A side under 10 px gives 0,
                // and createScaledBitmap throws on that.
                ApiUrls.blurredBitmap = Bitmap.createScaledBitmap(ApiUrls.originalBitmap, ApiUrls.originalBitmap.getWidth() * 10 / 100, ApiUrls.originalBitmap.getHeight() * 10 / 100, false);
                break;

            // Blur menu
            case R.id.LL_Blur:
                // Done from 13 reverses this swap, back to the background panel.
                animateSwapMenus(backgroundMenu, blurMenu);
                // editMode is set before setProgress because setProgress fires onProgressChanged,
                // and only the "Blur" mode makes that callback store blurRadius and redraw the
                // background. The max is raised first, while the previous slider's mode still
                // holds, so a smaller old max does not clamp the radius.
                valueSeekBar.setMax(255);
                editMode = "Blur";
                valueSeekBar.setProgress(ApiUrls.blurRadius);
                // This overwrites any label the setProgress callback wrote until the slider next
                // moves. For example, a stored radius of 40 may first show "40 %" and then "100%".
                progressValueText.setText("100%");
                menuState = 13;
                // This last redraw replaces whatever the setProgress callback drew, so on entry
                // the background matches what onCreateView drew from the same baseBitmap.
                blurImageView.setImageBitmap(ApiUrls.blurBitmap(ApiUrls.baseBitmap, 1f, 10));
                break;

            // Black and white image
            case R.id.LL_BlackAndWhite:
                // Only the displayed background changes here, and ApiUrls.blurredBitmap is left as
                // it was.
                blurImageView.setImageBitmap(toGrayscale(ApiUrls.originalBitmap));
                break;

            case R.id.LL_BlurBlackAndWhite:
                // The grayscale copy is shrunk to 10% before blurring, the same way the Original
                // case shrinks the colour image.
                ApiUrls.blurredBitmap = toGrayscale(ApiUrls.originalBitmap);
                // For example, a 2000x1500 original becomes a 200x150 gray copy.
                ApiUrls.blurredBitmap = Bitmap.createScaledBitmap(ApiUrls.blurredBitmap, (ApiUrls.blurredBitmap.getWidth() * 10) / 100, (ApiUrls.blurredBitmap.getHeight() * 10) / 100, false);

                animateSwapMenus(backgroundMenu, blurMenu);
                valueSeekBar.setMax(255);
                editMode = "Blur";
                valueSeekBar.setProgress(ApiUrls.blurRadius);
                progressValueText.setText("100%");
                menuState = 13;
                // Unlike LL_Blur, this final redraw uses the gray blurredBitmap just made, so the
                // background shows in gray at radius 10.
                blurImageView.setImageBitmap(ApiUrls.blurBitmap(ApiUrls.blurredBitmap, 1f, 10));
                break;

            // Text menu
            case R.id.LL_TextOpacity:
                // The same blurMenu panel also hosts the opacity, border and margin sliders, and
                // editMode tells them apart.
                animateSwapMenus(textMenu, blurMenu);
                // editMode is set first so the setProgress(255) callback runs the opacity branch,
                // which sets the bubble alpha to 255 / 255 = 1.0, fully opaque. The max is set
                // before it, so a smaller old max does not clamp the 255.
                editMode = "Opacity";
                valueSeekBar.setMax(255);
                valueSeekBar.setProgress(255);
                progressValueText.setText("100%");
                // Done from 8 returns to the text menu (6), not to the main menu.
                menuState = 8;
                break;
            case R.id.LL_TextColor:
                showTextColorPicker();
                break;
            case R.id.LL_AddText:
                // show the text bubble again if it was closed, otherwise edit its text
                if (!textVisible) {
                    textLayout.setVisibility(View.VISIBLE);
                    // Reopening after a close resets the text to "Hello World" rather than
                    // restoring the text that was closed.
                    textBubble.setText("Hello World");
                    textVisible = true;
                } else {
                    // The dialog's OK passes textBubble and the new text to onTextEntered.
                    textDialog.setTargetView(textBubble);
                    textDialog.show();
                }
                break;
            case R.id.LL_FontStyle:
                // Done from 7 swaps the font list back to the text menu.
                animateSwapMenus(textMenu, fontRecycler);
                menuState = 7;
                break;

            case R.id.imgTextClose:
                // Hides the whole text layer. The next Add Text tap brings it back with fresh
                // text.
                textLayout.setVisibility(View.GONE);
                textVisible = false;
                break;

            //Border button
            case R.id.LL_Border:
                // The mode is set before the swap and the progress call, so the callback treats
                // any progress change as a border width.
                editMode = "Border";
                animateSwapMenus(mainMenuLayout, blurMenu);
                // The border width is the slider value in pixels, from 0 to 25. It is applied as
                // padding on cropImageView.
                valueSeekBar.setProgress(borderWidth);
                // Setting the progress before the max works here. borderWidth never exceeds 25,
                // and every max this class gives the slider is 25 or more, so the old max cannot
                // clamp it.
                valueSeekBar.setMax(25);
                progressValueText.setText(borderWidth + "");
                // Border and margin share state 9, and Done from 9 returns to the main menu.
                menuState = 9;
                break;

            //Margin button
            case R.id.LL_Margin:
                editMode = "Margin";
                animateSwapMenus(mainMenuLayout, blurMenu);
                // The slider runs 0–100. onProgressChanged doubles it into marginPadding. setMax
                // fires it with the old slider's progress, so the margin is read before and set
                // back on the slider after.
                int marginProgress = marginPadding / 2;
                valueSeekBar.setMax(100);
                // For example, after the opacity slider at 255, setMax(100) clamps the progress to
                // 100 and the Margin callback briefly sets 200 px. setProgress(5) then puts the 10
                // px margin back.
                valueSeekBar.setProgress(marginProgress);
                progressValueText.setText(marginPadding + "");
                menuState = 9;
                break;

            //Border Color
            case R.id.LL_BorderColor:
                // Built the same way as the dialog in showTextColorPicker, but with its own
                // listener classes and the title "Border Color".
                ColorPickerDialogBuilder dialogColorPicker = ColorPickerDialogBuilder.with(getActivity());
                dialogColorPicker.setTitle("Border Color");
                dialogColorPicker.initialColor(Color.WHITE);
                dialogColorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                dialogColorPicker.density(12);
                dialogColorPicker.setOnColorSelectedListener(new BackgroundColorListener(this));
                dialogColorPicker.setPositiveButton("ok", new ColorListPickListener(this));
                dialogColorPicker.setNegativeButton("cancel", new DialogDismissListener(this));
                dialogColorPicker.showColorEdit(true);
                dialogColorPicker.setColorEditTextColor(getActivity().getColor(android.R.color.holo_blue_bright));
                dialogColorPicker.build().show();
                break;

            case R.id.LL_Done:
                //
                // floating menu Done task: go back one menu level
                //
                if (menuState != 0) {

                    // Each target state is tested before the state that leads to it: 3 before 4, 6
                    // before 7 and 8, 10 before 13, and 11 before 12. So one tap moves up exactly
                    // one level. Reordering these ifs would let one tap fall through several
                    // levels, for example from 13 to 10 and then to 0. No case in this method
                    // enters 3, 4, 5 or 12.
                    if (menuState == 3) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(stickerCategoryRecycler, mainMenuLayout);
                        menuState = 0;
                    }

                    if (menuState == 4) {
                        actionButton.setImageResource(R.drawable.ic_true);
                        animateSwapMenus(stickerRecycler, stickerCategoryRecycler);
                        menuState = 3;
                    }

                    if (menuState == 5) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        // State 5 swaps back to mainMenuView, the whole inflated menu, rather than
                        // to mainMenuLayout.
                        animateSwapMenus(abcRecycler, mainMenuView);
                        menuState = 0;
                    }

                    if (menuState == 6) {
                        // Leaving the text menu hides the close button again.
                        textCloseButton.setVisibility(View.GONE);
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(textMenu, mainMenuLayout);
                        menuState = 0;
                    }

                    if (menuState == 7) {
                        actionButton.setImageResource(R.drawable.ic_true);
                        animateSwapMenus(fontRecycler, textMenu);
                        menuState = 6;
                    }

                    if (menuState == 8) {
                        actionButton.setImageResource(R.drawable.ic_true);
                        animateSwapMenus(blurMenu, textMenu);
                        menuState = 6;
                    }

                    if (menuState == 9) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(blurMenu, mainMenuLayout);
                        menuState = 0;
                    }

                    if (menuState == 10) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(backgroundMenu, mainMenuLayout);
                        menuState = 0;
                    }

                    if (menuState == 11) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(frameCategoryRecycler, mainMenuLayout);
                        menuState = 0;
                    }

                    if (menuState == 12) {
                        actionButton.setImageResource(R.drawable.ic_next);
                        animateSwapMenus(frameRecycler, frameCategoryRecycler);
                        menuState = 11;
                    }

                    if (menuState == 13) {
                        actionButton.setImageResource(R.drawable.ic_true);
                        // Leaving the blur slider keeps the chosen radius in ApiUrls.blurRadius
                        // for the next visit.
                        animateSwapMenus(blurMenu, backgroundMenu);
                        menuState = 10;
                    }
                }

                //
                // top level: save the image and open the filter screen
                //
                else {
                    // The canvas is captured first so ApiUrls.savedBitmap holds the composed
                    // square before the FilterFragment transaction is built.
                    saveCanvasImage();
                    // The new fragment replaces this one in MainContainer, and the transaction is
                    // not added to the back stack.
                    FilterFragment fragmentFilter = new FilterFragment();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.MainContainer, fragmentFilter);
                    ft.commit();
                }

                break;
        }
    }

    /**
     * This is also called for setProgress calls made in code, not only for drags. An empty or
     * unknown editMode leaves option at -1, so nothing changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mode strings are first mapped to small codes. A mode must match one of these four
        // strings exactly, case included.
        int option = -1;
        switch (this.editMode) {
            //Margin seekBar
            case "Margin":
                option = 0;
                break;
            //Border seekBar
            case "Border":
                option = 1;
                break;
            //Opacity seekBar
            case "Opacity":
                option = 2;
                break;
            //blur seekBar
            case "Blur":
                option = 3;
                break;
        }
        switch (option) {
            //Margin seekBar
            case 0:
                // The margin is twice the slider value on every side. Progress 30 gives 60 px
                // padding but is labelled "30 %". With max 100 the padding reaches 200 px.
                marginPadding = progress * 2;
                imageCropLayout.setPadding(marginPadding, marginPadding, marginPadding, marginPadding);
                progressValueText.setText(progress + " %");
                break;
            //Border seekBar
            case 1:
                // The value is taken as it is, so the border range is whatever max the slider has
                // at the moment, which is 25 when opened through Border.
                borderWidth = progress;
                cropImageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
                progressValueText.setText(borderWidth + "");
                // Setting the progress to the value it already has does not notify the listener
                // again, so this line does not recurse.
                valueSeekBar.setProgress(borderWidth);
                break;
            //Opacity seekBar
            case 2:
                // Integer percent of the current max. For example, progress 128 of 255 shows "50%"
                // (12800 / 255 = 50) and sets the alpha to about 0.502.
                progressValueText.setText(((progress * 100) / seekBar.getMax()) + "%");
                // The progress is read from the field and the max from the argument. Both are the
                // same bar, because valueSeekBar is the only slider this class wires to this
                // listener.
                textBubble.setAlpha(((float) valueSeekBar.getProgress()) / ((float) seekBar.getMax()));
                break;
            //blur seekBar
            case 3:
                // The radius is stored even at 0. At 0 the unblurred base bitmap is shown, or the
                // placeholder resource when useOriginalImage is false. Any exception from blurring
                // is swallowed, so the previous background stays.
                ApiUrls.blurRadius = progress;
                progressValueText.setText(ApiUrls.blurRadius + " %");
                try {
                    if (ApiUrls.blurRadius > 0) {
                        if (useOriginalImage) {
                            // Both useOriginalImage branches blur the same blurredBitmap, and only
                            // radius 0 tells them apart.
                            blurImageView.setImageBitmap(ApiUrls.blurBitmap(ApiUrls.blurredBitmap, 1f, ApiUrls.blurRadius));
                            return;
                        } else {
                            blurImageView.setImageBitmap(ApiUrls.blurBitmap(ApiUrls.blurredBitmap, 1f, ApiUrls.blurRadius));
                            return;
                        }
                    } else if (ApiUrls.blurRadius == 0) {
                        if (useOriginalImage) {
                            blurImageView.setImageBitmap(ApiUrls.baseBitmap);
                        } else {
                            // The placeholder is decoded from resources each time the slider
                            // reaches 0.
                            blurImageView.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), ApiUrls.placeholderResId));
                        }
                    } else {
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                break;
        }
    }

    /**
     * No work is needed when a drag starts or stops, because everything happens per change in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * This adapter lists frame categories. selectedPositions holds the adapter positions that show
     * the selected overlay.
     */
    public class FrameDownloader extends RecyclerView.Adapter<FrameDownloader.FrameItemHolder> {
        /**
         * Overwritten by each enqueue, so it holds only the most recent download's id.
         */
        long downloadId;
        boolean downloading = false;
        /**
         * Resolved once, when the adapter is created.
         */
        String sdcardPath = Environment.getExternalStorageDirectory().toString();
        FrameStore frameStore;
        public ArrayList<FrameItem> frameItems;
        private Context context;
        /**
         * Holds boxed Integers, and contains(position) autoboxes the int before comparing. On this
         * list, remove(int) removes by index, not by value, so a position must be removed as
         * Integer.valueOf(position).
         */
        ArrayList<Integer> selectedPositions;
        DownloadManager mgr;
        String currentFrameName = "";
        /**
         * The same object as CropEditFragment.this, stored as a field.
         */
        CropEditFragment owner = CropEditFragment.this;
        DownloadManager.Request request;

        /**
         * The list is kept by reference, not copied, so later changes by the caller show up in
         * getItemCount.
         */
        public FrameDownloader(ArrayList<FrameItem> frameItems, Context context) {
            this.frameItems = frameItems;
            this.context = context;
            // Each adapter builds its own FrameStore with the passed context.
            frameStore = new FrameStore(context);
            selectedPositions = new ArrayList<Integer>();
        }

        /**
         * This creates Frames/temp/ if needed and queues the category zip for download. It
         * registers the receiver again on every call.
         */
        void downloadFrame(int position) {

            // Downloads land in Frames/temp under the app folder, and mkdirs also creates any
            // missing parent folders.
            File temp = new File(Environment.getExternalStorageDirectory() + ApiUrls.appFolder + "Frames/temp/");
            if (!temp.exists()) {
                temp.mkdirs();
            }
            // Trimmed so that leading or trailing spaces do not become %20 in the URL or the file
            // name.
            currentFrameName = frameItems.get(position).getFolderName().trim();
            // Spaces are encoded for both the URL and the file name. "Summer Love" fetches baseUrl
            // + "Summer%20Love/Summer%20Love.zip" and saves it as Frames/temp/Summer%20Love, with
            // no extension; DownloadCompleteReceiver opens that same file through currentFileName.
            String category = currentFrameName.replaceAll(" ", "%20");
            currentFileName = currentFrameName.replaceAll(" ", "%20");

            // The DownloadManager comes from MainAct.mainActivity and the receiver is registered
            // on Main2Act.mainActivity, so both static fields must be set when this runs.
            mgr = (DownloadManager) MainAct.mainActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            Log.e("URL", ApiUrls.baseUrl + category + "/" + category + ".zip");
            Uri downloadUri = Uri.parse(ApiUrls.baseUrl + category + "/" + category + ".zip");
            request = new DownloadManager.Request(downloadUri);

            // The download may use Wi-Fi or mobile data, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle("Frames Downloading")
                    .setDescription("Please Wait ...")
                    .setDestinationUri(Uri.fromFile(new File(temp, currentFileName)));

            // The notification stays after the download completes, and enqueue returns the id kept
            // in downloadId.
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadId = mgr.enqueue(request);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on Main2Act's instance, so any unregister must use that same activity and
            // the same receiver object.
            Main2Act.mainActivity.registerReceiver(receiver, filter);
        }

        /**
         * This field initializer runs before the constructor body, and passes this adapter to the
         * receiver.
         */
        private BroadcastReceiver receiver = new DownloadCompleteReceiver(this);

        /**
         * Declared after receiver, and field initializers run in source order, so it is still ""
         * until downloadFrame sets it.
         */
        String currentFileName = "";

        @Override
        public int getItemCount() {
            return this.frameItems.size();
        }

        /**
         * The preview is loaded from the local Frames/<folder>/1.png when that file exists,
         * otherwise from baseUrl + folder + "/1.png". The loading view stays visible only on the
         * remote path.
         */
        @Override
        public void onBindViewHolder(FrameItemHolder holder, int position) {

            // The position is stored as a String tag on the image, in the same form as at the
            // later setTag.
            holder.frameImage.setTag(position + "");
            // The category's folder name picks both the local preview path and the remote URL.
            String folderName = frameItems.get(position).getFolderName();

            // Shown first so a recycled holder starts in the loading state, and the local branch
            // hides it again.
            holder.loadingView.setVisibility(View.VISIBLE);
            if (ApiUrls.hasFile(folderName, "1.png")) {
                // preview already stored locally
                holder.loadingView.setVisibility(View.GONE);
                String sdcardPath = Environment.getExternalStorageDirectory().toString();
                Uri uri = Uri.fromFile(new File(sdcardPath + ApiUrls.appFolder + "Frames/" + folderName + "/1.png"));
                holder.frameImage.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            } else {
                Log.e("URL", ApiUrls.baseUrl + folderName + "/1.png");
                // Picasso loads into frameImage asynchronously, so the bitmap may arrive after
                // this method returns.
                Picasso.with(context).load(ApiUrls.baseUrl + folderName + "/1.png").into(holder.frameImage);
            }

            holder.frameImage.setTag(position + "");

            // The overlay visibility is reset on every bind, because recycled holders keep their
            // previous state.
            if (selectedPositions.contains(position)) {
                holder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                holder.selectedOverlay.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind, with this adapter and the current holder.
            holder.frameImage.setOnClickListener(new ImageItemClickListener(this, holder));
        }

        @Override
        public FrameItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the adapter's context rather than the parent's.
            return new FrameItemHolder(LayoutInflater.from(context).inflate(R.layout.frame_item, parent, false));
        }

        public class FrameItemHolder extends RecyclerView.ViewHolder {
            ImageView frameImage;
            ImageView loadingView;
            FrameLayout selectedOverlay;

            /**
             * Looks up the three views once per holder, so frame_item must contain all three ids.
             */
            protected FrameItemHolder(View itemView) {
                super(itemView);
                frameImage = (ImageView) itemView.findViewById(R.id.frameImage);
                loadingView = (ImageView) itemView.findViewById(R.id.loadingView);
                selectedOverlay = (FrameLayout) itemView.findViewById(R.id.selectedOverlay);
            }
        }
    }
}
