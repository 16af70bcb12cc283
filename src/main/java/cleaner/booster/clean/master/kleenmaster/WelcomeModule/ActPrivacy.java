/*
 * Only inflates activity_privacy as its content view; the ad tests also open it as a plain host
 * screen for ads and lifecycle changes.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.R;

/**
 * Shows the app's privacy policy text.
 */
public class ActPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
