/*
 * Settings screen shown inside HomeActivity: it shows the saved language name, opens social and
 * privacy links in an outside viewer, and offers four languages in a dialog. A single onClick
 * serves both the screen rows and the dialog options, since each dialog TextView gets this
 * fragment as its listener. A language choice stores two preference values, "language" (the column
 * suffix DataBaseHelper reads) and "language_name" (shown here and used to pick arrow icons).
 * changeLang then switches the locale and restarts HomeActivity.
 */
package com.BrideRix.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.util.SharedPreference;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class SettingFragment extends Fragment implements View.OnClickListener {


    LinearLayout language, lin_facebok, lin_instagram, lin_twitter, lin_privacy_policy;
    /**
     * Parent passed to inflate for the dialog layout so its layout params resolve; attachToRoot
     * false keeps the dialog view from being added to it.
     */
    ViewGroup viewGroup;
    private InterstitialAd mInterstitialAd;
    /**
     * Dialog from the last language-row tap; changeLang dismisses it, so a language option can
     * only be handled after this dialog was shown.
     */
    private AlertDialog alertD;


    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        init(view);

        return view;
    }

    private void init(View view) {
        HomeActivity.tvTitle.setVisibility(View.VISIBLE);
        //set editetext search for setting Fragment
        HomeActivity.llPickup.setVisibility(View.GONE);

        language = view.findViewById(R.id.ll_language);
        lin_facebok = view.findViewById(R.id.ll_facebook);
        lin_instagram = view.findViewById(R.id.ll_instagram);
        lin_twitter = view.findViewById(R.id.ll_twitter);
        lin_privacy_policy = view.findViewById(R.id.ll_privacy_policy);

        viewGroup = view.findViewById(R.id.pop);
        TextView tv_lang = view.findViewById(R.id.tv_lang);
        ImageView ivImageView = view.findViewById(R.id.iv_img);
        ImageView ivImageView1 = view.findViewById(R.id.iv_img1);
        ImageView ivImageView2 = view.findViewById(R.id.iv_img2);
        ImageView ivImageView3 = view.findViewById(R.id.iv_img3);
        ImageView ivImageView4 = view.findViewById(R.id.iv_img4);


        //set current language for app
        String lang = SharedPreference.getInstance(getContext()).getString("language_name");


        tv_lang.setText(lang);

        language.setOnClickListener(this);
        lin_facebok.setOnClickListener(this);
        lin_instagram.setOnClickListener(this);
        lin_twitter.setOnClickListener(this);
        lin_privacy_policy.setOnClickListener(this);


        mInterstitialAd= new InterstitialAd(getContext());

        // Any saved name other than English or the Hindi label, that is the Arabic and Urdu
        // choices, sets ic_left on all five row arrows, otherwise ic_right; e.g. after picking
        // Urdu the name is "Urdu" and the arrows use ic_left. The check compares the exact strings
        // stored in onClick, so both must change together.
        if (!lang.equals("English") && !lang.equals("हिंदी")) {
            ivImageView.setImageResource(R.drawable.ic_left);
            ivImageView1.setImageResource(R.drawable.ic_left);
            ivImageView2.setImageResource(R.drawable.ic_left);
            ivImageView3.setImageResource(R.drawable.ic_left);
            ivImageView4.setImageResource(R.drawable.ic_left);
        } else {
            ivImageView.setImageResource(R.drawable.ic_right);
            ivImageView1.setImageResource(R.drawable.ic_right);
            ivImageView2.setImageResource(R.drawable.ic_right);
            ivImageView3.setImageResource(R.drawable.ic_right);
            ivImageView4.setImageResource(R.drawable.ic_right);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Builds a new dialog on each tap; its four options come back into this same onClick
            // by view id.
            case R.id.ll_language:

                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View promptView = layoutInflater.inflate(R.layout.popup_input_dialog, viewGroup, false);
                //set xml elements of dialog
                TextView tvEng = promptView.findViewById(R.id.tv_eng);
                TextView tvAr = promptView.findViewById(R.id.tv_ar);
                TextView tvUrdu = promptView.findViewById(R.id.tv_urdu);
                TextView tvHindi = promptView.findViewById(R.id.tv_hindi);

                //add click listner to elements
                tvEng.setOnClickListener(this);
                tvAr.setOnClickListener(this);
                tvUrdu.setOnClickListener(this);
                tvHindi.setOnClickListener(this);

                //set builder for dialog
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setView(promptView);

                //create alert dialog
                alertD = alertDialogBuilder.create();
                // changeLang dismisses the dialog on selection.
                alertD.show();

                break;

            case R.id.ll_facebook:
                //open facebook link when click
                visitlink("https://www.facebook.com/example.page/");
                break;

            case R.id.ll_instagram:
                //open instagram link when click
                visitlink("https://www.instagram.com/example.page/");
                break;

            case R.id.ll_twitter:
                //open twitter link when click
                visitlink("https://twitter.com/example_page");
                break;

            case R.id.ll_privacy_policy:
                //open privacy policy link when click
                visitlink("https://privacy.example/privacy-policy");
                break;

            case R.id.tv_eng:
                SharedPreference.getInstance(getContext()).putString("language", "en");
                SharedPreference.getInstance(getContext()).putString("language_name", "English");
                //calling change lang function
                changeLang("en");
                break;

            case R.id.tv_ar:
                SharedPreference.getInstance(getContext()).putString("language", "ar");
                SharedPreference.getInstance(getContext()).putString("language_name", "عربى");
                //calling change lang function
                changeLang("ar");

                break;

            // Urdu stores "ar" as the data language, so database columns use the Arabic suffix,
            // while the UI locale becomes ur.
            case R.id.tv_urdu:
                SharedPreference.getInstance(getContext()).putString("language", "ar");
                SharedPreference.getInstance(getContext()).putString("language_name", "Urdu");
                //calling change lang function
                changeLang("ur");

                break;

            // Hindi stores "en" as the data language, so database columns use the English suffix,
            // while the UI locale becomes hi.
            case R.id.tv_hindi:
                SharedPreference.getInstance(getContext()).putString("language", "en");
                SharedPreference.getInstance(getContext()).putString("language_name", "हिंदी");
                //calling change lang function
                changeLang("hi");

                break;


        }

    }

    /**
     * Starts an ACTION_VIEW intent for the URL; if no installed app can open it, startActivity
     * throws ActivityNotFoundException.
     */
    private void visitlink(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    // change language of app
    public void changeLang(String lang) {

        Locale myLocale = new Locale(lang);//Set Selected Locale
        Locale.setDefault(myLocale);//set new locale as default
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());//Update the config
        // The dialog closes and the old HomeActivity is finished, so back does not return to the
        // old language.
        alertD.dismiss();
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }
}
