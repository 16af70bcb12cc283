/*
 * Non-cancelable loading dialog based on ProgressDialog that shows the ads_load_progress layout
 * with the title given at construction. The window spans the full width, and its height fits the
 * content. The layout is built in onCreate, so the title is applied when the dialog is first
 * shown.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.R;

public class CustomProgressDialog extends ProgressDialog {

    private final String title;

    public CustomProgressDialog(Context context, String title) {
        super(context, R.style.CustomProgressDialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {

        try {

            // Neither the back key nor an outside tap closes it, so the code that shows it must
            // also dismiss it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            setContentView(R.layout.ads_load_progress);

            TextView tv_title;
            tv_title = findViewById(R.id.tv_title);
            tv_title.setText(title);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

        } catch (Exception e) {
        }

    }

    @Override
    public void show() {
        super.show();
    }

}
