package cleaner.booster.clean.master.kleenmaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Banner;

/**
 * Main screen, reached from the start screens; it hosts the adaptive banner.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new Admob_Banner(this).Banner(findViewById(R.id.banner_container));
    }
}
