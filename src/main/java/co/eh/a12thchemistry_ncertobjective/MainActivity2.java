/*
 * Shows one of sixteen bundled PDF assets, chosen by the "PdfFileName" intent extra, in a PDF
 * viewer that the options menu can reload in night or light mode, and surrounds it with a Facebook
 * banner, a Google banner and a timed Google interstitial. onCreate starts an asynchronous
 * Firebase read of the Google ad unit IDs, adds the Facebook banner, and loads the PDF only when a
 * network connection is present; otherwise it shows a blocking dialog. When the IDs arrive, the
 * read callback adds the Google banner and starts a scheduler that tries to show an interstitial
 * every 180 seconds, loading a fresh one after each try. onDestroy releases both banners and stops
 * that scheduler, and the read callback skips all setup once the screen is destroyed.
 */
package co.eh.a12thchemistry_ncertobjective;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity2 extends AppCompatActivity {
    /**
     * The viewer that every load path in onCreate and onOptionsItemSelected targets; it is bound
     * in onCreate, so the menu handlers rely on onCreate having run first.
     */
    PDFView myPdfViewer;
    Toast toast;
    FirebaseAuth mAuth;
    DatabaseReference mDatabase;
    /**
     * Both IDs stay null until the "Adunits" read in BannerAds delivers them; prepareAD uses
     * interstitialId, so it is only called from that callback and the timer it starts.
     */
    String bannerId,interstitialId;
    com.google.android.gms.ads.AdView mAdview;
    /**
     * Replaced by a new instance on every prepareAD call, so readers always see the most recently
     * requested interstitial, not necessarily a loaded one.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Created only inside the database callback, so it stays null if the read fails or the screen
     * closes first; onDestroy checks for that.
     */
    ScheduledExecutorService scheduler;
    private final String TAG=MainActivity.InterstitialAdActivity.class.getSimpleName();
    private AdView adView;
    private InterstitialAd interstitialAd;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass, so back always closes this screen, the
        // same as the home button.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The three ids are checked by separate ifs rather than else-if; since they differ, at
        // most one branch does anything, and the result is always the superclass's.
        int id = item.getItemId();
        if(id== android.R.id.home){
            finish();
        }
        if (id== R.id.night_btn){
            // Reads the extra again rather than storing it, so the reload always uses the same
            // title that onCreate used; a missing extra is null and the equals call below would
            // throw NullPointerException.
            String nPdfFileName=getIntent().getStringExtra("PdfFileName");
            if(nPdfFileName.equals("ठोस अवस्था")){
                // Each branch reloads the whole document from its asset, so the page position
                // resets; with sixteen distinct titles at most one branch matches, and an unknown
                // title leaves the current document unchanged.
                myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("विलयन")){
                myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).nightMode(true).load();
            }
            if(nPdfFileName.equals("वैधुतरसायन")){
                myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("रासायनिक बलगतिकी")){
                myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("पृष्ठ रसायन")){
                myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("तत्वों के निष्कर्षण के सिद्धांत एवं प्रक्रम")){
                myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("p- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("d- एवं f- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("उपसहसंयोजन यौगिक")){
                myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("हैलोएल्केन तथा हैलोएरीन")){
                myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("एल्कोहल, फिनॉल एवं ईथर")){
                myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("एल्डिहाइड, कीटोन एवं कार्बोक्सिलिक अम्ल")){
                myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("एमीन")){
                myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("जैव-अणु")){
                myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("बहुलक")){
                myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
            if(nPdfFileName.equals("दैनिक जीवन में रसायन")){
                myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).nightMode(true).load();
            }
        }
        if (id== R.id.light_btn){
            // Mirrors the night branch title for title but omits nightMode, so the same asset is
            // reloaded in normal colours.
            String nPdfFileName=getIntent().getStringExtra("PdfFileName");
            if(nPdfFileName.equals("ठोस अवस्था")){
                myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("विलयन")){
                myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("वैधुतरसायन")){
                myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("रासायनिक बलगतिकी")){
                myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("पृष्ठ रसायन")){
                myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("तत्वों के निष्कर्षण के सिद्धांत एवं प्रक्रम")){
                myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("p- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("d- एवं f- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("उपसहसंयोजन यौगिक")){
                myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("हैलोएल्केन तथा हैलोएरीन")){
                myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("एल्कोहल, फिनॉल एवं ईथर")){
                myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("एल्डिहाइड, कीटोन एवं कार्बोक्सिलिक अम्ल")){
                myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("एमीन")){
                myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("जैव-अणु")){
                myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("बहुलक")){
                myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(nPdfFileName.equals("दैनिक जीवन में रसायन")){
                myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Both calls show the up arrow, whose clicks arrive as android.R.id.home in
        // onOptionsItemSelected and finish the screen.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only starts an asynchronous read; its callback runs on the main thread after onCreate
        // returns, so mInterstitialAd, created a few lines below, already exists when the callback
        // uses it.
        BannerAds();
        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        // Initialises the Facebook SDK before the banner below is created and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fb_banner);
        // The banner must be in the container before loadAd so the returned ad has a place to
        // render; this runs whether or not a network is available.
        adContainer.addView(adView);
        adView.loadAd();
        myPdfViewer=findViewById(R.id.pdfView1);
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All three conditions must hold: no active network gives null and false, and a network
        // that reports not connected or not available also counts as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            // Same title-to-asset mapping as the menu handlers, "1.pdf" through "16.pdf", without
            // night mode; a title matching none of them leaves the viewer empty.
            String PdfFileName=getIntent().getStringExtra("PdfFileName");
            if(PdfFileName.equals("ठोस अवस्था")){
                myPdfViewer.fromAsset("1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("विलयन")){
                myPdfViewer.fromAsset("2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("वैधुतरसायन")){
                myPdfViewer.fromAsset("3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("रासायनिक बलगतिकी")){
                myPdfViewer.fromAsset("4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("पृष्ठ रसायन")){
                myPdfViewer.fromAsset("5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("तत्वों के निष्कर्षण के सिद्धांत एवं प्रक्रम")){
                myPdfViewer.fromAsset("6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("p- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("d- एवं f- ब्लॉक के तत्व")){
                myPdfViewer.fromAsset("8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("उपसहसंयोजन यौगिक")){
                myPdfViewer.fromAsset("9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("हैलोएल्केन तथा हैलोएरीन")){
                myPdfViewer.fromAsset("10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("एल्कोहल, फिनॉल एवं ईथर")){
                myPdfViewer.fromAsset("11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("एल्डिहाइड, कीटोन एवं कार्बोक्सिलिक अम्ल")){
                myPdfViewer.fromAsset("12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("एमीन")){
                myPdfViewer.fromAsset("13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("जैव-अणु")){
                myPdfViewer.fromAsset("14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("बहुलक")){
                myPdfViewer.fromAsset("15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
            if(PdfFileName.equals("दैनिक जीवन में रसायन")){
                myPdfViewer.fromAsset("16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
            }
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity2.this);
            // Not cancelable, so the user must pick Close or Try Again; tapping outside or
            // pressing back does not dismiss it.
            builder.setCancelable(false);
            builder.setTitle("No Connection...");
            builder.setMessage(" You can't use this application without internet connection. If you have internet connection then you can try again or close application.");
            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Recreating reruns onCreate from the start, including the connectivity check,
                    // the Firebase read and the Facebook banner, so a restored connection loads
                    // the PDF on that pass.
                    recreate();
                }
            });
            builder.show();
            // Shown in addition to the dialog, centred on screen.
            toast=Toast.makeText(this,"No Connection...",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            }

    }

    /**
     * Both banners and the interstitial timer are released before the superclass teardown. The
     * null checks cover the cases where onCreate or the database read did not reach their creation.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (mAdview != null) {
            mAdview.destroy();
        }
        if (scheduler != null) {
            // shutdownNow cancels the repeating task and interrupts it, so no further show
            // attempts are posted to the UI thread after the screen is gone.
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }
    //Banner Ads
    public void BannerAds(){
        // A single read of the "Adunits" node: the listener is removed after the first result, so
        // later changes to the stored IDs only take effect on the next creation of this screen.
        FirebaseDatabase.getInstance().getReference().child("Adunits").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A screen closed before the IDs arrive sets up no ads and no timer, since its
                // onDestroy has already run.
                if (isDestroyed()) {
                    return;
                }
                // Both children must exist: a missing "banner" or "interstitial" value makes
                // getValue return null and toString throw, and no Google ads or timer are set up.
                bannerId = snapshot.child("banner").getValue().toString();
                interstitialId=snapshot.child("interstitial").getValue().toString();
                mInterstitialAd.setAdUnitId(interstitialId);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // prepareAD() builds and loads a new interstitial with the same ID. This replaces
                // the instance set up just above.
                prepareAD();
                scheduler= Executors.newSingleThreadScheduledExecutor();
                // Both values are seconds, so the first show attempt comes 180 seconds after the
                // IDs arrive, then at 360, 540 and so on, measured from each scheduled start
                // rather than from when an ad closes.
                int delay=180;
                int interval=180;
                scheduler.scheduleAtFixedRate(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      // The scheduler runs on its own background thread,
                                                      // so showing and replacing the interstitial is
                                                      // posted to the main thread, where the ad objects
                                                      // are used everywhere else.
                                                      runOnUiThread(new Runnable() {
                                                          @Override
                                                          public void run() {

                                                              // If the current instance has not finished loading
                                                              // when the timer fires, this tick shows nothing and
                                                              // only logs.
                                                              if (mInterstitialAd.isLoaded())
                                                              {
                                                                  mInterstitialAd.show();

                                                              }else {
                                                                  Log.d(TAG,"Ad not Loaded #404");
                                                              }
                                                              // Runs after every tick, shown or not, so each
                                                              // 180-second attempt checks an interstitial
                                                              // requested one interval earlier; for example, one
                                                              // requested at 180 seconds is the one checked at
                                                              // 360.
                                                              prepareAD();
                                                          }
                                                      });

                                                  }
                                              }, delay,
                        interval,
                        TimeUnit.SECONDS);
                // The Google banner goes into the rbanner layout, separate from the Facebook
                // banner's fb_banner container.
                RelativeLayout myLayout = findViewById(R.id.rbanner);
                mAdview=new com.google.android.gms.ads.AdView(MainActivity2.this);
                mAdview.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                myLayout.addView(mAdview);
                // The unit ID is set from the database value before loadAd, which needs it to
                // request an ad.
                mAdview.setAdUnitId(bannerId);
                AdRequest mAdRequest=new AdRequest.Builder().build();
                mAdview.loadAd(mAdRequest);
            }

            // A failed or denied read is ignored, so the screen runs with only the Facebook banner
            // and the PDF, without a Google banner or interstitial timer.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    // Interstital Ads
    private void prepareAD(){
        // Builds a new instance each time and drops the old reference, so an interstitial that has
        // already been shown is never checked again.
        mInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        // Uses the interstitialId from the database read, so this must only run after BannerAds'
        // callback has set it.
        mInterstitialAd.setAdUnitId(interstitialId);
        AdRequest mAdRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(mAdRequest);
    }

    public class InterstitialAdActivity {}

}
