/*
 * Launch screen that logs the app's signing-key hash, checks the storage and location permissions,
 * then opens HomeActivity. If all four permissions are already held, a task delayed by 1.5 seconds
 * does the hand-off; otherwise the system dialog is shown and onRequestPermissionsResult takes
 * over. Each launch also resets the language preferences to English, which other screens read for
 * column suffixes and icon choice.
 */
package com.BrideRix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.BrideRix.R;
import com.BrideRix.util.SharedPreference;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class SplashActivity extends Activity {

    /**
     * Tags the permission request so the result callback can match it in its switch.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    private Handler handler = new Handler();

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Counts granted permissions; because it is a field, it keeps its value across result
     * callbacks.
     */
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        generateHashCode();

        // The dialog is shown only when something is missing, and the hand-off is then left to the
        // result callback.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions,
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        } else {
            handler.postDelayed(mTask, 1500);
        }
        // These run whichever branch was taken, so "language" is "en" and "language_name" is
        // "English" after every start.
        SharedPreference.getInstance(this).putString("language","en");
        SharedPreference.getInstance(this).putString("language_name","English");
    }

    /**
     * Returns false at the first permission that is not granted. Below API 23, or with a null
     * context or array, it returns true without checking, because earlier versions grant
     * permissions at install time.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens HomeActivity and finishes the splash so that Back does not return to it; it is posted
     * through handler with a delay.
     */
    Runnable mTask = new Runnable() {

        @Override
        public void run() {

            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // An empty grantResults array, which the platform gives when the request is
                // interrupted, skips the tally and schedules the hand-off after 3 seconds; the
                // hand-off below comes first, and onDestroy then cancels the scheduled one.
                if (grantResults.length > 0) {
                    // Results are matched by permission name rather than by position; each grant
                    // adds one to count and each denial shows a toast.
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "<--location granted");
                                count= count+1;
                            } else {
                                Toast.makeText(this, "Permission is required... ", Toast.LENGTH_LONG).show();
                            }
                        } else if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "<--read phone granted");
                                count= count+1;

                            } else {
                                Toast.makeText(this, "Permission is required... ", Toast.LENGTH_LONG).show();
                            }
                        }else if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "<--read phone granted");
                                 count= count+1;

                            } else {
                                Toast.makeText(this, "Permission is required... ", Toast.LENGTH_LONG).show();
                            }
                        } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "<--read phone granted");
                                count= count+1;

                            } else {
                                Toast.makeText(this, "Permission is required... ", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    if(count==6) {
                        handler.postDelayed(mTask, 3000);
                    }
                }else{
                    handler.postDelayed(mTask, 3000);
                }
                break;
        }
        // Whatever the results were, HomeActivity starts and the splash finishes here, right after
        // the switch.
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(mTask);
    }
    /**
     * Logs a Base64 SHA digest of each signing certificate under the tag "KeyHash----:"; a failed
     * package lookup or digest only prints its stack trace.
     */
    public void generateHashCode(){
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash----:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

}
