/*
 * Gathers static helpers that the app's screens call directly: typeface lookup for the custom
 * views, preference storage, date and time conversion, dialogs and pickers, runtime permission
 * requests, image compression, file copying and schema upgrades for the local SQLite database. The
 * SQL helpers here all go through the shared NativeApp.sqLiteDatabase handle, so that connection
 * has to be open before DBAlterTable, CheckIsDataAlreadyInDBorNot or the existence checks run.
 * Preferences live in three separate stores: one named after the package, one named "private" and
 * one for the token id, and the logout methods clear only the first. Picked and captured files
 * meet in one folder under external storage, and several methods build its path the same way. The
 * picker dialog keeps its current choice in a static field, so the whole class shares that one
 * value.
 */
package com.health.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewBaseActivity;
import com.health.activity.ViewEditProfile;
import com.health.activity.ViewHomePage;
import com.health.activity.ViewLogin;
import com.health.callback.OnPermissionGrantChecking;
import com.health.database.Tbl_AboutHConnect;
import com.health.database.Tbl_Allergy;
import com.health.database.Tbl_AllergyType;
import com.health.database.Tbl_Appointment;
import com.health.database.Tbl_Article;
import com.health.database.Tbl_Doctor;
import com.health.database.Tbl_Document;
import com.health.database.Tbl_DocumentCategory;
import com.health.database.Tbl_Expenses;
import com.health.database.Tbl_FamilyHistory;
import com.health.database.Tbl_FeelingLog;
import com.health.database.Tbl_GetTopMessage;
import com.health.database.Tbl_HCProvider;
import com.health.database.Tbl_HealthCalculator;
import com.health.database.Tbl_HealthCalculatorDate;
import com.health.database.Tbl_HealthNewTip;
import com.health.database.Tbl_HealthTips;
import com.health.database.Tbl_Insurance;
import com.health.database.Tbl_LabReport;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_Medication;
import com.health.database.Tbl_MedicationName;
import com.health.database.Tbl_MedicationType;
import com.health.database.Tbl_Notification;
import com.health.database.Tbl_OrganizationName;
import com.health.database.Tbl_PersonalProfile;
import com.health.database.Tbl_Questions;
import com.health.database.Tbl_Report;
import com.health.database.Tbl_ReportDate;
import com.health.database.Tbl_ReportListOther;
import com.health.database.Tbl_Specialization;
import com.health.database.Tbl_Vaccination;
import com.health.database.Tbl_Vitals;
import com.health.interfaceimpl.OnDialogListener;
import com.health.interfaceimpl.OnNumberPickerListener;
import com.kcsview.KcsEditText;
import com.kcsview.KcsImageView;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class CM {

    /**
     * Holds the label chosen in the picker shown by showCustomSpinner; the value-change listener
     * writes it and the Done button reads it. Being static, one value serves the whole class, so
     * two pickers open at once would share it.
     */
    private static String strValueSelected;

    /**
     * Maps the typeface attribute of a custom view to one of the preloaded typefaces held by the
     * application object. With attrs null it returns null; with attributes but no typeface name,
     * or a name that matches none of the font-face string resources, it falls back to the medium
     * face. Names are compared ignoring case. The context's application must be a NativeApp, or
     * the cast throws ClassCastException.
     */
    public static Typeface getTypeFace(Context mContext, AttributeSet attrs) {
        Typeface mTypeFaceRoboto = null;
        if (attrs != null) {
            // obtainStyledAttributes hands out a pooled TypedArray that is given back by recycle()
            // at the end, so an early return placed before that call would skip it.
            TypedArray a = mContext.obtainStyledAttributes(attrs,
                    R.styleable.kcsviews);
            // index of the typeface attribute
            final String strTypefaceName = a.getString(1);

            if (strTypefaceName != null) {
                if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_black))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoBlack;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_bold))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoBold;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_condensed))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoCondensed;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_condensed_bold))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoCondensedBold;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_light))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoLight;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_medium))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoMedium;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_regular))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoRegular;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_thin))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoThin;
                } else if (strTypefaceName.equalsIgnoreCase(mContext
                        .getString(R.string.fontface_roboto_lightitalic))) {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoLightItalic;
                } else {
                    mTypeFaceRoboto = ((NativeApp) mContext
                            .getApplicationContext()).mTypeFaceRobotoMedium;
                }
            } else {
                mTypeFaceRoboto = ((NativeApp) mContext
                        .getApplicationContext()).mTypeFaceRobotoMedium;
            }

            a.recycle();
        }
        return mTypeFaceRoboto;
    }

    /**
     * Returns true when the active network is connected or still connecting, so a link that is
     * coming up already counts; with no active network getActiveNetworkInfo gives null and the
     * result is false. It does not test whether any server can actually be reached.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the app's database file byte by byte to a "files" folder in the app's private
     * storage, overwriting any earlier copy.
     */
    public static void copyDataBase(Context context) throws IOException {
        Log.d("tag", "Copy Database called");
        //Open your local db as the input stream
        InputStream myInput = new FileInputStream(new File("/data/data/" + context.getPackageName() + "/databases/HConnect.sqlite"));

        // Directory for the copy in the app's private storage
        File file = new File(context.getFilesDir(), "files");
        // mkdirs creates the folder and any missing parents; its result, false when the folder
        // already exists, is ignored, and the FileOutputStream below throws FileNotFoundException
        // if the folder is still missing.
        file.mkdirs();

        String outFileName = file.getAbsolutePath() + "/HConnect.sqlite";
        //Open the copy as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which stops the loop, and each write copies
        // exactly the bytes just read, so the last partial buffer is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        // The streams are flushed and closed only after the loop ends; an IOException from read or
        // write leaves the method before these lines and reaches the caller.
        myOutput.close();
        myInput.close();
        Log.d("tag", "Copy Database Done");

    }

    /**
     * Returns true when at least one row of the table has the column equal to the value. Only the
     * value is bound through the ? placeholder; the table and column names are joined into the SQL
     * text, so they must be valid identifiers or rawQuery throws SQLiteException. Only the row
     * count of the result is used.
     */
    public static boolean CheckIsDataAlreadyInDBorNot(String TableNamePara,
                                                      String fieldValue, String TextValue) {
        String Query = "Select * from " + TableNamePara + " where " + fieldValue
                + " = ?";
        boolean recordExists = false;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(Query, new String[]{TextValue});
        if (cursor.getCount() <= 0) {
            recordExists = false;
        } else {
            recordExists = true;
        }
        // The cursor is closed before returning, whichever way the count came out.
        cursor.close();
        return recordExists;
    }

    /**
     * Builds Universal Image Loader display options in one of three ways: a rounded display with
     * the larger no-profile placeholder, a logo placeholder, or the plain no-profile placeholder.
     * The round flag wins over isLogo when both are true. All three cache in memory and on disk,
     * honour EXIF orientation and decode to RGB_565, which takes two bytes per pixel against four
     * for ARGB_8888.
     */
    public static DisplayImageOptions setImageLoaderInitialize(
            Activity mActivity, boolean isRoundBitmapDisplayer, boolean isLogo) {
        DisplayImageOptions options = null;

        if (isRoundBitmapDisplayer) {
            // The 360 passed to RoundedBitmapDisplayer is the corner radius in pixels used when
            // the loaded image is drawn.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.newnoprofile)
                    .resetViewBeforeLoading(true)
                    .showImageForEmptyUri(R.drawable.newnoprofile)
                    .showImageOnFail(R.drawable.newnoprofile).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(360)).build();
        } else if (isLogo) {
            // NoImage is the single drawable used for the loading, empty-URI and failure states of
            // logo images.
            int NoImage;
            if ("com.example.clinic".equalsIgnoreCase("com.hconnect")) {
                NoImage = R.drawable.noimg;
            } else {
                NoImage = R.drawable.homelogo;
            }
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(NoImage).resetViewBeforeLoading(true)
                    .showImageForEmptyUri(NoImage).showImageOnFail(NoImage)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.noprofile)
                    .resetViewBeforeLoading(true)
                    .showImageForEmptyUri(R.drawable.noprofile)
                    .showImageOnFail(R.drawable.noprofile).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        return options;
    }

    /**
     * Returns the width in pixels reported by Display.getSize, which is the area available to the
     * app and can leave out system decoration such as a navigation bar; it swaps with height when
     * the device rotates. getDeviceHeight below does the same for the height.
     */
    public static int getDeviceWidth(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getDeviceHeight(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Checks the views in order and returns a prompt for the first one whose text is empty after
     * trimming, e.g. "Please enter Name." when TextValue[0] is "Name" and the first field holds
     * only spaces; if every view has text the result is "valid". Labels are read by the view's
     * index, so TextValue must be at least as long as the view list. With no views passed the loop
     * never runs and the result is null.
     */
    public static String Validation(String[] TextValue, TextView... values) {
        String strRetrunVlidation = null;

        for (int i = 0; i < values.length; i++) {
            if (values[i].getText().toString().trim().length() <= 0) {
                strRetrunVlidation = "Please enter" + " " + TextValue[i]+".";
                break;
            } else {
                strRetrunVlidation = "valid";
            }
        }
        return strRetrunVlidation;
    }

    /**
     * Same check as Validation, but the text is not trimmed, so a field holding only spaces
     * passes, and the prompt has no closing full stop.
     */
    public static String ValidationForVaccination(String[] TextValue,
                                                  TextView... values) {
        String strRetrunVlidation = null;
        for (int i = 0; i < values.length; i++) {
            if (values[i].getText().length() <= 0) {
                strRetrunVlidation = "Please enter" + " " + TextValue[i];
                break;
            } else {
                strRetrunVlidation = "valid";
            }
        }
        return strRetrunVlidation;
    }

    /**
     * Same untrimmed check as ValidationForVaccination, worded "Please select" and ending with a
     * full stop.
     */
    public static String ValidationForDate(String[] TextValue,
                                           TextView... values) {
        String strRetrunVlidation = null;
        for (int i = 0; i < values.length; i++) {
            if (values[i].getText().length() <= 0) {
                strRetrunVlidation = "Please select" + " " + TextValue[i]+".";
                break;
            } else {
                strRetrunVlidation = "valid";
            }
        }
        return strRetrunVlidation;
    }

    /**
     * matches() must cover the whole string: it has to start with one ASCII letter and may then
     * hold anything except a dot. "Ab-1 x" passes, "1abc" and "A.b" fail, and an empty string
     * fails because the first letter is required. A null value throws NullPointerException.
     */
    public static boolean IsSpecialCharectorValid(String value) {
        return value.matches("[A-Za-z][^.]*");
    }

    /**
     * Appends one JSON object per view to jsonParameterArray and returns that same array, so calls
     * can add to an array built earlier. For IDs {"7"}, strings {"Glucose"} and a view reading "
     * 98 ", it adds {"parameterId":7,"parameterValue":"98","parameterName":"Glucose"}. IDs and
     * strings are read by the view's index and must be at least as long as the views; a
     * non-numeric id throws NumberFormatException.
     */
    public static JSONArray ReportsJsonArray(String[] IDs, String[] strings,
                                             JSONArray jsonParameterArray, TextView... values)
            throws JSONException {
        for (int i = 0; i < values.length; i++) {
            // Send Values in JsonFormate
            JSONObject jsonParameter = new JSONObject();
            jsonParameter.put("parameterId", Integer.parseInt(IDs[i]));
            jsonParameter.put("parameterValue", values[i].getText().toString()
                    .trim());
            jsonParameter.put("parameterName", strings[i]);
            jsonParameterArray.put(jsonParameter);
        }
        return jsonParameterArray;
    }

    /**
     * Same shape as ReportsJsonArray, but the values come as plain strings and are stored
     * untrimmed.
     */
    public static JSONArray ReportsJsonArrayForDynamic(String[] IDs, String[] strings,
                                                       JSONArray jsonParameterArray, String[] values)
            throws JSONException {
        for (int i = 0; i < values.length; i++) {
            // Send Values in JsonFormate
            JSONObject jsonParameter = new JSONObject();
            jsonParameter.put("parameterId", Integer.parseInt(IDs[i]));
            jsonParameter.put("parameterValue", values[i]);
            jsonParameter.put("parameterName", strings[i]);
            jsonParameterArray.put(jsonParameter);
        }
        return jsonParameterArray;
    }

    /**
     * Returns true as soon as one view has any text, so it tells whether at least one report field
     * was filled, not whether all were; with every view empty, or none passed, the result is
     * false.
     */
    public static boolean ValidationAllReportField(TextView... values) {
        boolean blStatus = false;
        for (int i = 0; i < values.length; i++) {
            if (values[i].getText().length() <= 0) {
                blStatus = false;
            } else {
                blStatus = true;
                break;
            }
        }
        return blStatus;
    }

    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern
                .compile(
                        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                        Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Reads from the "private" preference file; the runtime type of defaultValue picks the getter,
     * so pass 0L for a long and 0f for a float. Any default that is not a String, Boolean, Integer
     * or Long, null included, goes to the Float branch and must then be a Float. If the stored
     * value has another type than the default, SharedPreferences throws ClassCastException.
     */
    public static Object getPrivateSp(Context context, String key, Object defaultValue) {
        final SharedPreferences sp = context.getSharedPreferences("private", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else {
            return sp.getFloat(key, (Float) defaultValue);
        }
    }

    /**
     * Writes to the same "private" file that getPrivateSp reads. Each branch opens its own editor
     * and commits it synchronously on the calling thread; a value of any other type, or null, is
     * dropped without a write.
     */
    public static void setPrivateSP(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences("private", Context.MODE_PRIVATE);
        if (value instanceof String) {
            sp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Float) {
            sp.edit().putFloat(key, (Float) value).commit();
        }
    }

    /**
     * Writes one key into the preference file named after the package, which getSp and the session
     * and registration helpers in this class read. The editor is committed even when the value's
     * type matches no branch, in which case nothing changes. commit() finishes the write before
     * returning, so a read straight after sees the value.
     */
    public static void setSp(Context context, String key, Object value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();

        if (value instanceof String) {
            sp.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            sp.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            sp.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            sp.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            sp.putFloat(key, (Float) value);
        }
        sp.commit();
    }

    /**
     * Reads from the package-named file with the same type rules as getPrivateSp: the default's
     * type picks the getter, and anything else must be a Float. clearLoginCredential and
     * clearAllLoginCredential clear this file, so values kept here do not outlive a logout unless
     * they are put back.
     */
    public static Object getSp(Context context, String key, Object defaultValue) {
        final SharedPreferences sp = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else {
            return sp.getFloat(key, (Float) defaultValue);
        }
    }

    /**
     * Drops one trailing comma, e.g. "a,b," becomes "a,b"; a string ending in ",," loses only the
     * last one, and null comes back as null.
     */
    public static String removeLastChar(final String text) {
        if (text == null)
            return null;
        if (text.length() > 0 && text.endsWith(","))
            return text.substring(0, text.length() - (1));
        return text;

    }

    /**
     * When the text ends with ")" it drops the last two characters, so "x, )" becomes "x,"; other
     * text and null are returned as given.
     */
    public static String removeLastCharr(final String text) {
        if (text == null)
            return null;
        if (text.length() > 0 && text.endsWith(")"))
            return text.substring(0, text.length() - (2));
        return text;
    }

    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, rounding half-even as
     * DecimalFormat does by default: 3.14159 gives "3.14", 0.5 gives "0.50" and 2.125 gives
     * "2.12". The separator follows the default locale, so some locales print a comma.
     */
    public static String getDoubleTwoDecimal(double doubleNumber)
            throws NumberFormatException {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(doubleNumber);
    }

    /**
     * Same "#0.00" formatting for a boxed Double, e.g. 12.0 becomes "12.00".
     */
    public static String setDecimalFormate(Double Double) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double);
    }

    /**
     * Splits the query at "&" and each pair at its first "=", URL-decoding both sides as UTF-8
     * into a map that keeps query order. "a=1&b=x%20y&a=2" yields {a=2, b=x y}: a repeated key
     * keeps its first position but takes the last value. A URL without a query makes getQuery()
     * return null and the split throw NullPointerException, and a pair without "=" makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static Map<String, String> splitUrlVariable(URL url)
            throws UnsupportedEncodingException {

        Map<String, String> map = new LinkedHashMap<String, String>();
        String[] pairs = url.getQuery().split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            map.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return map;
    }

    /**
     * Gets the stored registration token, if there is one.
     * <p/>
     * If result is empty, the app needs to register.
     *
     * @param context application's context.
     * @return registration ID, or empty string if there is no existing
     * registration ID or the app version changed.
     */

    public static String getRegistrationId(Activity context) {
        // The cast needs the value stored under this key to be a String, otherwise
        // ClassCastException is thrown.
        final String registrationId = (String) CM.getSp(context,
                "prefs_registration_id", "");
        if (registrationId.isEmpty()) {
            Log.i("GCM", "Firebase Registration Token not found.");
            return "";
        }
        // Check if app was updated
        int registeredVersion = (Integer) CM.getSp(context,
                "prefs_appVersion", Integer.MIN_VALUE);
        // With no saved version the default Integer.MIN_VALUE is compared, which differs from any
        // real versionCode, so the token is reported as missing.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i("GCM", "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Returns the versionCode of this app's own package; the checked NameNotFoundException is
     * rethrown as an unchecked RuntimeException, so callers need no try block.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Without READ_PHONE_STATE it posts a toast through runOnUiThread, so the toast works even
     * when called from a worker thread, and returns a fixed fallback string instead of an id; with
     * the permission it returns TelephonyManager.getDeviceId(), which can be null on devices
     * without telephony.
     */
    public static String getImeiId(final Activity context) {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getResources().getString(R.string.enable_permission), Toast.LENGTH_LONG).show();
                }
            });
            return "000000000";
        }
        TelephonyManager telephonyManager = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getDeviceId();
    }

    /**
     * Starts the activity with the push-in-from-left and push-out-to-right animations;
     * overridePendingTransition has to follow startActivity directly to apply to this transition.
     */
    public static void startActivity(Activity activity, Class<?> T) {
        activity.startActivity(new Intent(activity, T));
        activity.overridePendingTransition(R.anim.push_in_from_left,
                R.anim.push_out_to_right);
    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK, so both are set; the current task is
     * emptied, the started activity becomes its only entry, and Back from it leaves the app.
     */
    public static void startActivityWithClearTop(Activity activity, Class<?> T) {
        Intent i = new Intent(activity, T);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_in_from_left,
                R.anim.push_out_to_right);
    }

    /**
     * Starts the activity with the system's default transition, unlike the other starters here.
     */
    public static void startActivityNoTransition(Activity activity, Class<?> T) {
        activity.startActivity(new Intent(activity, T));
    }

    /**
     * The first argument is the ready-made Intent to start and the second the activity that starts
     * it; the animations match startActivity(Activity, Class).
     */
    public static void startActivity(Intent activity, Activity activitys) {
        activitys.startActivity(activity);
        activitys.overridePendingTransition(R.anim.push_in_from_left,
                R.anim.push_out_to_right);
    }

    /**
     * Starts for a result, so the answer arrives in the caller's onActivityResult under the same
     * request code, and slides the new screen in from the bottom.
     */
    public static void startActivityTop(Intent i, Activity activitys,
                                        int REQUEST_CAMERA) {
        activitys.startActivityForResult(i, REQUEST_CAMERA);
        activitys.overridePendingTransition(R.anim.push_in_from_bottom,
                R.anim.push_out_to_top);
    }

    /**
     * Parses a JSON array of objects and reads the ServiceType key from each; every read
     * overwrites Response, so the last object wins, e.g. [{"k":"a"},{"k":"b"}] with "k" gives "b".
     * Invalid JSON, or an object lacking the key, ends in the catch with whatever was read so far,
     * or "" if nothing was.
     */
    public static String getResponse(String jsonObject, String ServiceType) {

        String Response = "";
        JSONObject jsonObjs;

        try {
            JSONArray jsonArray = new JSONArray(jsonObject);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObjs = jsonArray.getJSONObject(i);
                Response = jsonObjs.getString(ServiceType);
                Log.e("JsonRes.", jsonObjs.getString(ServiceType));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Response;
    }

    /**
     * Finishes with no enter animation for the screen below and the push-out-to-left exit for this
     * one; overridePendingTransition has to come right after finish() to apply.
     */
    public static void finishActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_out_to_left);
    }

    /**
     * Shows a title-less, centred message dialog and returns it, or null when the activity is null
     * or already finishing, since a dialog on a finishing activity can fail to attach its window.
     * Back and outside taps are disabled, so OK is the only way out. With isFinish set, OK opens
     * ViewBaseActivity when the package preference under the key "Yes" holds "Yes", and otherwise
     * finishes the activity through finishActivity.
     */
    public static Dialog showPopupCommonValidation(final Activity activity, String strAlertMsg, final boolean isFinish) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_commonmsg);
        // Set dialog's width
        dialog.getWindow()
                .setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The transparent window background lets the shape drawn by the dialog layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Object of widgets
        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeader.setText(strAlertMsg);
        // ScrollingMovementMethod lets a message taller than the text view scroll inside it.
        txtHeader.setMovementMethod(new ScrollingMovementMethod());

        TextView txtOkBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);

        // On Button Click
        txtOkBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isFinish) {
                    if (((String) CM.getSp(activity, "Yes", ""))
                            .equals("Yes")) {
                        CM.startActivity(activity, ViewBaseActivity.class);

                    } else {

                        finishActivity(activity);

                    }
                }
            }
        });
        // Show Dialog
        dialog.show();
        return dialog;
    }

    /**
     * Like showPopupCommonValidation, but the message is parsed as HTML and centred horizontally;
     * the activity must not be null here because only isFinishing() is checked.
     */
    public static Dialog showPopupHtmlCommonValidation(final Activity activity, String strAlertMsg, final boolean isFinish) {
        if (activity.isFinishing())
            return null;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_commonmsg);
        // Set dialog's width
        dialog.getWindow()
                .setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Object of widgets

        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);

        // Html.fromHtml turns tags such as <b> or <br> into styled text; plain newlines and runs
        // of spaces collapse as they do in HTML, so line breaks need <br>.
        txtHeader.setText(Html.fromHtml(strAlertMsg));
        txtHeader.setGravity(Gravity.CENTER_HORIZONTAL);
        txtHeader.setMovementMethod(new ScrollingMovementMethod());

        TextView txtOkBtn = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtOkBtn);

        // On Button Click
        txtOkBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (isFinish) {
                    if (((String) CM.getSp(activity, "Yes", ""))
                            .equals("Yes")) {
                        CM.startActivity(activity, ViewBaseActivity.class);
                    } else {
                        finishActivity(activity);
                    }
                }
            }
        });
        // Show Dialog
        dialog.show();
        return dialog;
    }

    /**
     * Same HTML message dialog, with the title set to the information string; OK behaves as in
     * showPopupCommonValidation.
     */
    public static Dialog showPopupInformation(final Activity activity, String strAlertMsg, final boolean isFinish) {
        if (activity.isFinishing())
            return null;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_commonmsg);
        // Set dialog's width
        dialog.getWindow()
                .setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Object of widgets
        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);
        TextView txtHeader = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtTitle.setText(R.string.information);

        txtHeader.setText(Html.fromHtml(strAlertMsg));
        txtHeader.setMovementMethod(new ScrollingMovementMethod());

        TextView txtOkBtn = (TextView) dialog
                .findViewById(R.id.dialog_commonmsg_txtOkBtn);

        // On Button Click
        txtOkBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (isFinish) {
                    if (((String) CM.getSp(activity, "Yes", ""))
                            .equals("Yes")) {
                        CM.startActivity(activity, ViewBaseActivity.class);
                    } else {
                        finishActivity(activity);
                    }
                }
            }
        });
        // Show Dialog
        dialog.show();
        return dialog;
    }

    /**
     * strValueSelected is static; it is cleared each time a picker dialog is built, so a value
     * chosen in one picker does not carry over into the next.
     */
    public static Dialog showCustomSpinner(final Activity activity, KcsEditText edtType,
                                           final String[] arrList, final OnNumberPickerListener onPickerListener
    ) {
        strValueSelected = null;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow()
                .setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_customspinner);
        dialog.setCanceledOnTouchOutside(false);
        // Find Controls
        final NumberPicker pickerSpinner = (NumberPicker) dialog
                .findViewById(R.id.dialog_customspinner_list);

        final KcsTextView txtDoneBtn = (KcsTextView) dialog
                .findViewById(R.id.dialog_customspinner_txtDone);
        KcsTextView txtCancelBtn = (KcsTextView) dialog
                .findViewById(R.id.dialog_customspinner_txtCancel);

        // Wrapping is off so scrolling stops at the first and last entries, and blocking
        // descendant focus keeps the picker's inner edit field from taking focus, so the entries
        // cannot be typed over.
        pickerSpinner.setWrapSelectorWheel(false);
        pickerSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i2) {
                // The new index i2 points into the displayed values, which are arrList itself once
                // setDisplayedValues below has run, so nums[i2] is the chosen label.
                String[] nums = pickerSpinner.getDisplayedValues();
                strValueSelected = nums[i2];
                Log.d("tag", "String " + strValueSelected);
            }
        });

        txtDoneBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("tag", "Done start" + strValueSelected);
                // If Done is tapped without scrolling and no preselection matched,
                // strValueSelected is still null, so the entry at the picker's current index, 0 by
                // default, is used.
                if (strValueSelected == null || strValueSelected.trim().equalsIgnoreCase("")) {
                    strValueSelected = arrList[pickerSpinner.getValue()];
                }
                // The index travels through the Done view's tag and reaches the listener as an
                // Integer along with the label; when a preselection matched and nothing was
                // scrolled, the label is the whole field text rather than the list entry.
                txtDoneBtn.setTag(pickerSpinner.getValue());
                Log.d("tag", "String DisplayValue is" + strValueSelected);
                onPickerListener.onPickerListener(strValueSelected, (Integer) txtDoneBtn.getTag());
                dialog.dismiss();
            }
        });

        txtCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The maximum is set before the displayed values because NumberPicker rejects a displayed
        // array shorter than its max-min range, and setValue below is clamped to that range.
        if (arrList.length > 0)
            pickerSpinner.setMaxValue(arrList.length - 1);
        pickerSpinner.setMinValue(0);
        pickerSpinner.setDisplayedValues(arrList);

        if (arrList != null && arrList.length > 0) {
            for (int i = 0; i < arrList.length; i++) {
                // Preselects the first entry found anywhere in the field's current text, a
                // substring test rather than equality: with entries {"A","AB"} and text "AB",
                // index 0 wins because "AB" contains "A". The label kept is then the whole field
                // text, so Done without scrolling reports "AB" with index 0.
                if (edtType.getText().toString().contains(arrList[i])) {
                    pickerSpinner.setValue(i);
                    strValueSelected = edtType.getText().toString();
                    break;
                }
            }
        }
        dialog.show();
        return dialog;

    }

    /**
     * Parses currentDate with givenFormate in the default locale, subtracts one day and formats it
     * back the same way; Calendar rolls over month and year, so day 1 of a month gives the last
     * day of the month before. A string that does not parse leaves the result as "".
     */
    public static String getPreviousDate(String givenFormate, String currentDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(givenFormate);
        String currentDateformate = "";
        try {
            Date currentDateformates = dateFormat.parse(currentDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDateformates);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            currentDateformate = dateFormat.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDateformate;
    }

    /**
     * Re-formats a date string from one pattern to another, e.g. "yyyy-MM-dd" in and "dd MMM yyyy"
     * out, with CV.LOCALE_USE_DATEFORMAT for both sides, so month names are read and written in
     * that locale. Any exception, including an invalid pattern or a null value, is caught and
     * gives "".
     */
    public static String converDateFormate(String givenFormate, String requiredFormate, String dateValue) {
        SimpleDateFormat parseFormat = new SimpleDateFormat(givenFormate, CV.LOCALE_USE_DATEFORMAT);
        try {
            Date date = parseFormat.parse(dateValue);
            String formattedDate = new SimpleDateFormat(requiredFormate, CV.LOCALE_USE_DATEFORMAT).format(date);
            System.out.println("" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Non-lenient parsing rejects out-of-range fields, so with "dd/MM/yyyy" a month of 13 or a day
     * of 32 fails, where lenient parsing would roll them over into the next year or month. The
     * input is trimmed first; a null input throws NullPointerException.
     */
    public static boolean isValidDate(String inputString, String givenFormate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(givenFormate);
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inputString.trim());
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }

    /**
     * Parses the text into a Gson JsonObject and returns the value under dataKey as a string, or
     * "Fail". A syntax error, a missing key (get returns null, which String.valueOf turns into
     * "null") and an explicit JSON null all give "Fail". Numbers and booleans come back in text
     * form, so {"id":5} with "id" gives "5".
     */
    public static String getValueFromJson(String dataKey, String strJsonResult) {
        JsonObject jsonObject = null;
        try {
            Gson gsonForJob = new Gson();
            InputStream jsonStreamForJob = new ByteArrayInputStream(
                    strJsonResult.getBytes());
            Reader readerForJob = new InputStreamReader(jsonStreamForJob);
            jsonObject = gsonForJob.fromJson(readerForJob, JsonObject.class);
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        } catch (JsonIOException e1) {
            e1.printStackTrace();
        }

        if (jsonObject == null) {
            return "Fail";
        }
        String value = String.valueOf(jsonObject.get(dataKey));
        if (value == null || value.isEmpty() || value.equals("null")) {
            value = "Fail";
        } else {
            value = jsonObject.get(dataKey).getAsString();
        }
        return value;
    }

    /**
     * Parses the JSON string into a new object of the same class as the given
     * object with <b>Gson</b>, using {@link BooleanSerializer} for boolean values.
     *
     * @param <T>
     * @param success
     * @param strJsonResult
     * @return
     * @throws JsonSyntaxException
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static <T> T JsonParse(T success, String strJsonResult)
            throws JsonSyntaxException, IOException, XmlPullParserException {

        InputStream jsonStr = new ByteArrayInputStream(
                strJsonResult.getBytes());
        JsonReader reader = new JsonReader(new InputStreamReader(jsonStr,
                "UTF-8"));

        Object data = null;

        GsonBuilder builder = new GsonBuilder();
        // The adapter is registered for primitive boolean only, so fields typed Boolean keep
        // Gson's own handling. The given object supplies only its runtime class: it is not filled
        // in, and callers must use the new instance that is returned.
        builder.registerTypeAdapter(boolean.class, new BooleanSerializer());

        Gson gson = builder.create();
        // The result's type is the argument's runtime class, so the unchecked cast to T holds; a
        // null argument throws NullPointerException at getClass().
        data = gson.fromJson(reader, success.getClass());
        reader.close();
        return (T) data;
    }

    /**
     * Returns the calendar year before the current one in the default time zone.
     */
    public static int getPreviousYear() {
        Calendar ca1 = Calendar.getInstance();
        ca1.add(Calendar.YEAR, -1);
        return ca1.get(Calendar.YEAR);
    }

    /**
     * Parses both "hh:mm a" times and lists start times 15 minutes apart from startTime up to but
     * not including endTime: "09:00 AM" to "10:00 AM" gives 09:00, 09:15, 09:30 and 09:45 AM. An
     * end at or before the start gives an empty list, and a time that does not parse gives null
     * rather than an empty list. The AM/PM marker is read in the default locale.
     */
    public static ArrayList<String> create15MiuteSlot(String startTime,
                                                      String endTime) {
        ArrayList<String> arTimeSpinnerList = new ArrayList<String>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            while (cal.getTime().before(d2)) {
                System.out.println(sdf.format(cal.getTime()));
                arTimeSpinnerList.add(sdf.format(cal.getTime()));
                cal.add(Calendar.MINUTE, 15);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return arTimeSpinnerList;

    }

    /**
     * Parses a "dd/MM/yyyy" string as midnight in the default time zone and returns epoch
     * milliseconds; a string that does not parse gives 0.
     */
    public static long convertIntoMiliSecond(String dateinMilliSecond) {
        SimpleDateFormat Simpleformat = new SimpleDateFormat("dd/MM/yyyy");
        Date dateFormate = null;
        long milliSeconds = 0;
        try {
            dateFormate = Simpleformat.parse(dateinMilliSecond);
            milliSeconds = dateFormate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliSeconds;

    }

    /**
     * Goes back one year from now and then adds Month months, so Month 11 lands one month ago and
     * Month 0 a year ago; the DATE step adds nothing. The result is formatted with the given
     * pattern in CV.LOCALE_USE_DATEFORMAT.
     */
    public static String getMonthAgoDate(int Month, String dateFormat) {
        DateFormat dateFormate = new SimpleDateFormat(dateFormat,
                CV.LOCALE_USE_DATEFORMAT);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -1);
        cal.add(Calendar.MONTH, Month);
        cal.add(Calendar.DATE, 0);
        return dateFormate.format(cal.getTime());
    }

    /**
     * Adds addMonth months to the parsed date and returns the earlier of that and now, both
     * formatted with the same pattern. If CurrentDate does not parse, the calendar starts from the
     * current time instead. Calendar clamps the day, so one month after the 31st lands on the last
     * day of the next month; the YEAR and DATE steps add nothing.
     */
    public static String addMonthToDateMaxToday(int addMonth,
                                                String dateFormate, String CurrentDate) {
        DateFormat dateFormat = new SimpleDateFormat(dateFormate,
                CV.LOCALE_USE_DATEFORMAT);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(CurrentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.MONTH, addMonth);
        cal.add(Calendar.DATE, 0);
        Calendar Today = Calendar.getInstance();
        if (cal.getTime().before(Today.getTime())) {
            return dateFormat.format(cal.getTime());
        } else {
            return dateFormat.format(Today.getTime());
        }

    }

    /**
     * Reads a 12-hour time and writes it in 24-hour form, e.g. "02:30 PM" becomes "14:30" and
     * "12:15 AM" becomes "00:15"; a string that does not parse gives "".
     */
    public static String convert12to24HourTime(String time) {

        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = parseFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return displayFormat.format(date);

    }

    /**
     * The reverse of convert12to24HourTime: "14:30" becomes "02:30 PM" and "00:15" becomes "12:15
     * AM"; a null or empty time, or one that does not parse, gives "". Here displayFormat does the
     * parsing and parseFormat the printing.
     */
    public static String convert24to12HourTime(String time) {
        if (TextUtils.isEmpty(time) || time == "") {
            return "";
        } else {
            SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
            Date date = null;
            try {
                date = displayFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            return parseFormat.format(date);
        }
    }

    /**
     * Formats the current moment through getDate, so it uses CV.LOCALE_USE_DATEFORMAT and the
     * default time zone.
     */
    public static String getCurrentDate(String formate) {
        String todayAsString = null;
        Calendar c = Calendar.getInstance();
        todayAsString = getDate(c.getTimeInMillis(), formate);
        return todayAsString;
    }

    /**
     * Formats now with the pattern and parses it back, which drops every field the pattern lacks:
     * with "dd/MM/yyyy" the result is today at midnight, with "yyyy" the start of the year. A
     * pattern that cannot round-trip gives null; the default locale is used, not
     * CV.LOCALE_USE_DATEFORMAT.
     */
    public static Date getCurrentDateInDate(String formate) {
        Date todayAsString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formate);
            String dateString = sdf.format(new Date());
            todayAsString = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return todayAsString;
    }

    /**
     * Joins the date and time with one space and parses them as "dd/MM/yyyy hh:mm a", so the two
     * inputs must match those halves, e.g. a "dd/MM/yyyy" date plus "07:45 PM". A combination that
     * does not parse gives 0, the same number as the epoch itself.
     */
    public static long getDateTimeConvertMilliSecond(String Date, String Time) {

        String CombinedTime = Date + " " + Time;
        SimpleDateFormat Simpleformat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        java.util.Date dateFormate = null;

        try {
            dateFormate = Simpleformat.parse(CombinedTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return dateFormate.getTime();
    }

    /**
     * The milliseconds are placed in the default time zone through Calendar and formatted with
     * CV.LOCALE_USE_DATEFORMAT; getCurrentDate, and through it the document file names, go through
     * this method.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified
        // format.
        DateFormat formatter = new SimpleDateFormat(dateFormat,
                CV.LOCALE_USE_DATEFORMAT);
        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Clears the tables and the two static navigation markers and the package preferences, keeping
     * only isCheck and the remembered user name and password, then opens login as a new task.
     */
    public static void clearLoginCredential(Activity activity) {
        // Remove Saved Login

        ViewBaseActivity.come_from = "";
        ViewEditProfile.from_editprofile = "";

        // clearDatabase runs before the preferences change; if one of its deletes throws, the
        // session keys stay and no redirect happens.
        clearDatabase();
        SharedPreferences prf = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prf.edit();
        // Keeps only the remembered user name and password; the session keys go.
        boolean isCheck = prf.getBoolean("isCheck", false);
        String strUserName = prf.getString(CV.TAG_USERNAME, ""), strPwd = prf.getString(CV.TAG_PASSWORD, "");
        // Editor.clear() is applied before the puts when committed, whatever their order in the
        // chain, so the three values read above survive while every other key goes; that is why
        // they are read before the commit.
        edt.clear().putBoolean("isCheck", isCheck).putString(CV.TAG_USERNAME, strUserName).putString(CV.TAG_PASSWORD, strPwd);
        edt.commit();
        // Redirect to Login Activity
        CM.startActivityWithClearTop(activity, ViewLogin.class);
        activity.finish();
    }


    /**
     * Full logout: the same steps as clearLoginCredential, but the package preference file is
     * wiped entirely, including the remembered user name, password and the isCheck flag. The
     * "private" and token-id files are separate and keep their values.
     */
    public static void clearAllLoginCredential(Activity activity) {
        // Remove Saved Login

        ViewBaseActivity.come_from = "";
        ViewEditProfile.from_editprofile = "";

        clearDatabase();
        SharedPreferences prf = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prf.edit();
        edt.clear();
        edt.commit();

        // Redirect to Login Activity
        CM.startActivityWithClearTop(activity, ViewLogin.class);
        activity.finish();
    }

    /**
     * Empties the local tables one class at a time through each class's deleteAll; no transaction
     * is opened here, so each delete stands on its own and a failure midway leaves the earlier
     * tables already empty. A table created in DBAlterTable keeps its rows after logout unless its
     * class is added to this list.
     */
    public static void clearDatabase() {

        Tbl_Allergy.deleteAll();
        Tbl_AllergyType.deleteAll();
        Tbl_GetTopMessage.deleteAll();

        Tbl_HealthCalculatorDate.deleteAll();
        Tbl_HealthCalculator.deleteAll();

        Tbl_HealthTips.deleteAll();

        Tbl_HealthNewTip.deleteAll();

        Tbl_Appointment.deleteAll();

        Tbl_LabReport.deleteAll();

        Tbl_MedicalCondition.deleteAll();

        Tbl_Medication.deleteAll();
        Tbl_MedicationName.deleteAll();
        Tbl_MedicationType.deleteAll();

        Tbl_Notification.deleteAll();

        Tbl_PersonalProfile.deleteAll();

        Tbl_Report.deleteAll();
        Tbl_ReportDate.deleteAll();

        Tbl_AboutHConnect.deleteAll();
        Tbl_DocumentCategory.deleteAll();
        Tbl_Document.deleteAll();
        Tbl_Insurance.deleteAll();
        Tbl_FeelingLog.deleteAll();
        Tbl_ReportListOther.deleteAll();

        Tbl_Vaccination.deleteAll();
        Tbl_Vitals.deleteAll();

        Tbl_HCProvider.deleteAll();

        Tbl_Specialization.deleteAll();
        Tbl_Doctor.deleteAll();
        Tbl_OrganizationName.deleteAll();

        Tbl_Article.deleteAll();
        Tbl_FamilyHistory.deleteAll();
        Tbl_Expenses.deleteAll();
        Tbl_Questions.deleteAll();
    }


    /**
     * Same options as the first setImageLoaderInitialize, but the caller's drawable serves as the
     * loading, empty and failure image and there is no logo branch. The null check only logs; a
     * null drawable still goes into the builder.
     */
    public static DisplayImageOptions setImageLoaderInitialize(Activity mActivity, boolean isRoundBitmapDisplayer, Drawable drawable) {
        DisplayImageOptions options = null;
        if (drawable != null)
            Log.d("tag", "Image Drawable is not null");
        if (isRoundBitmapDisplayer) {
            options = new DisplayImageOptions.Builder().showImageOnLoading(drawable).resetViewBeforeLoading(true).showImageForEmptyUri(drawable).showImageOnFail(drawable).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360)).build();
        } else {
            options = new DisplayImageOptions.Builder().showImageOnLoading(drawable).resetViewBeforeLoading(true).showImageForEmptyUri(drawable).showImageOnFail(drawable).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return options;
    }

    /**
     * Get the IMage size from Resource and set in the Image view.
     *
     * @param mActivity
     * @param imgProfile
     */
    public static void getProfileImageSize(Activity mActivity, ImageView imgProfile) {
        // Sizes the view to the intrinsic size of the no-profile placeholder, in pixels after
        // density scaling, by writing into its existing LayoutParams; the view must already have
        // LayoutParams, as it does once inflated inside a parent, or getLayoutParams() returns
        // null.
        Drawable imageDrawable = mActivity.getResources().getDrawable(R.drawable.newnoprofile);

        int height = imageDrawable.getIntrinsicHeight();//will give you the height of the drawable
        int width = imageDrawable.getIntrinsicWidth();//will give you the width of the drawable

        imgProfile.getLayoutParams().height = height;
        imgProfile.getLayoutParams().width = width;
    }

    /**
     * Get the IMage width from Resource and set in the Image view.
     *
     * @param mActivity
     * @param imgProfile
     */
    public static int getProfileImageWidth(Activity mActivity, ImageView imgProfile) {
        // Width-only version of getProfileImageSize that also returns the width for the caller to
        // reuse.
        Drawable imageDrawable = mActivity.getResources().getDrawable(R.drawable.newnoprofile);
        int width = imageDrawable.getIntrinsicWidth();//will give you the width of the drawable
        imgProfile.getLayoutParams().width = width;
        return width;
    }

    /**
     * Get the IMage height from Resource and set in the Image view.
     *
     * @param mActivity
     * @param imgProfile
     */
    public static int getProfileImageHeight(Activity mActivity, ImageView imgProfile) {
        // Height-only counterpart of getProfileImageWidth, returning the height it applied.
        Drawable imageDrawable = mActivity.getResources().getDrawable(R.drawable.newnoprofile);
        int height = imageDrawable.getIntrinsicHeight();//will give you the height of the drawable
        imgProfile.getLayoutParams().height = height;
        return height;
    }


    /**
     * Get the IMage size from Resource and set in the Image view.
     *
     * @param mActivity
     * @param imgProfile
     */
    public static void getDrawerProfileImageSize(Activity mActivity, ImageView imgProfile) {
        // Same sizing as getProfileImageSize, taken from the drawer's no-profile drawable instead.
        Drawable imageDrawable = mActivity.getResources()
                .getDrawable(R.drawable.noprofiledraw);

        int height = imageDrawable.getIntrinsicHeight();// will give you the
        // height of the
        // drawable
        int width = imageDrawable.getIntrinsicWidth();// will give you the width
        // of the drawable

        imgProfile.getLayoutParams().height = height;
        imgProfile.getLayoutParams().width = width;

    }

    /**
     * Writes into the separate "SP_TOKENID" preference file, which the two logout methods do not
     * clear, so a token saved here outlives logout; the type rules match setSp.
     */
    public static void setSpToeknID(Context context, String key, Object value) {
        SharedPreferences.Editor sp = context.getSharedPreferences("SP_TOKENID", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            sp.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            sp.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            sp.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            sp.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            sp.putFloat(key, (Float) value);
        }
        sp.commit();
    }

    /**
     * Reads from the "SP_TOKENID" file with the same rule as getSp: the default's runtime type
     * picks the getter, and anything else must be a Float.
     */
    public static Object getSpTokenID(Context context, String key, Object defaultValue) {
        final SharedPreferences sp = context.getSharedPreferences(
                "SP_TOKENID", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else {
            return sp.getFloat(key, (Float) defaultValue);
        }
    }

    /**
     * Builds a path for a new capture in the records folder under external storage, named by the
     * current time in milliseconds with a .png ending. mkdir creates just that one folder under
     * the storage root, and the file itself is not created here; two calls in the same millisecond
     * return the same path.
     */
    public static String getCaptureImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Wellcare Records");
        if (!dir.exists())
            dir.mkdir();

        long millis = System.currentTimeMillis();
        return Environment.getExternalStorageDirectory() + File.separator
                + "Wellcare Records" + File.separator + millis + ".png";
    }

    /**
     * Same folder, but the name is "A_", the customer code, "_" and a second-precision timestamp
     * with hyphens in the time part, e.g. "A_C12_<yyyy-MM-dd'T'HH-mm-ss>.png"; an unset customer
     * code becomes "android". Two calls within one second return the same path.
     */
    public static String getCaptureImageDocumentPath(Activity activity) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Wellcare Records");
        if (!dir.exists())
            dir.mkdir();

        String strCCode = (String) CM.getSp(activity, "CustomerCode", "");
        if (TextUtils.isEmpty(strCCode))
            strCCode = "android";

        String millisCSTFormate = CM.getCurrentDate("yyyy-MM-dd'T'HH-mm-ss");

        return Environment.getExternalStorageDirectory() + File.separator + "Wellcare Records" + File.separator + "A_" + strCCode + "_" + millisCSTFormate + ".png";
    }

    /**
     * Reads the whole file into memory and wraps the bytes in a multipart InputStreamBody named
     * after the file; a null or empty path gives null, and a missing file throws
     * FileNotFoundException to the caller.
     */
    public static InputStreamBody setAttachmentToMultipart(String imagePath) throws IOException {
        InputStreamBody byteInputStreamBody = null;

        if (imagePath != null && imagePath.length() > 0) {
            File file = new File(imagePath);

            byte[] byteArrayAadhar = IOUtils.toByteArray(new FileInputStream(file));
            byteInputStreamBody = new InputStreamBody(new ByteArrayInputStream(byteArrayAadhar),
                    file.getName());
        }

        return byteInputStreamBody;
    }

    /**
     * FEATURE_CAMERA stands for a camera facing away from the screen, so a device with only a
     * front camera reports false.
     */
    public static boolean isDeviceSupportCamera(Activity context) {
        if (context.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    public static boolean isPermissioAllowed(Context ctx, String strPermission) {
        return ContextCompat.checkSelfPermission(ctx, strPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the system says a rationale should be shown, it first shows an OK/Cancel message on the
     * UI thread and asks for the permission only after OK, while Cancel asks nothing; otherwise it
     * asks straight away. The answer arrives in the activity's onRequestPermissionsResult under
     * requestCode.
     */
    public static void requestPermission(final Activity context, final String strPermission, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                strPermission)) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessageOKCancel(context, "You need to allow access for " +
                                    "Download Files",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(context,
                                            new String[]{strPermission}, requestCode);
                                }
                            });
                }
            });
            return;
        } else
            ActivityCompat.requestPermissions(context,
                    new String[]{strPermission}, requestCode);
    }

    /**
     * Shows a themed alert with one OK button; the title is set only when headding is non-empty,
     * so a null or empty heading gives a title-less dialog.
     */
    public static void showMessageOK(Activity activity, String headding, String message, DialogInterface.OnClickListener okListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.common_ok), okListener);

        if (!TextUtils.isEmpty(headding)) {
            builder.setTitle(headding);
        }
        builder.create();
        builder.show();
    }

    /**
     * OK runs listenerOk; Cancel has no listener and just dismisses the dialog.
     */
    public static void showMessageOKCancel(Activity context, String strMessage,
                                           DialogInterface.OnClickListener listenerOk) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(context)
                .setMessage(strMessage)
                .setPositiveButton("OK", listenerOk)
                .setNegativeButton("Cancel", null).create();
        mAlertDialog.show();


    }

    /**
     * Shows the view and runs the scale animation for one second with a stepped interpolator, so
     * the animation jumps in eight steps instead of moving smoothly.
     */
    public static void loadImageProgess(ImageView imgProgress, Activity mActivity) {
        imgProgress.setVisibility(View.VISIBLE);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.scale);
        hyperspaceJumpAnimation.setDuration(1000);
        imgProgress.startAnimation(hyperspaceJumpAnimation);
        hyperspaceJumpAnimation.setInterpolator(new Interpolator() {
            private final int frameCount =
                    8;

            @Override
            public float getInterpolation(float input) {
                // floor(input × 8) / 8 snaps progress to eighths: input 0.30 gives floor(2.4) / 8
                // = 0.25 and 0.99 gives 0.875, so the final state is reached only at input 1.0.
                return (float) Math.floor(input * frameCount) / frameCount;
            }
        });
    }

    /**
     * Cycles the ten loader frames on the view, one every two seconds, starting two seconds after
     * the call; new Handler() binds to the calling thread's Looper, so this must be called on a
     * thread that has one, normally the main thread.
     */
    public static void loadImageProgessDoctorProfile(final ImageView imgProgress, final Activity mActivity) {
        final int[] patientImage = {R.drawable.loader1, R.drawable.loader2, R.drawable.loader3, R.drawable.loader4, R.drawable.loader5, R.drawable.loader6, R.drawable.loader7, R.drawable.loader8, R.drawable.loader9, R.drawable.loader10};
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                if (mActivity.isFinishing())
                    return;
                // i runs from 0 to 9 and goes back to 0 after the tenth frame, so the sequence
                // repeats from the first image.
                imgProgress.setImageResource(patientImage[i++]);
                if (i > patientImage.length - 1)
                    i = 0;
                // The runnable posts itself again and keeps running until the activity is
                // finishing.
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    /**
     * toggleSoftInput hides the keyboard when it is already showing, so a second call undoes the
     * first.
     */
    public static void ShowKeyBoard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, even if the field loses
     * focus.
     */
    public static void openSoftKeyboard(Context contcontext, KcsEditText viewToFucos) {
        InputMethodManager imgr = (InputMethodManager) contcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(viewToFucos, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Hides the keyboard attached to the window of the given view; any view in that window will
     * do.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Compares the raw touch coordinates with the edit text's rectangle from getGlobalVisibleRect;
     * a touch outside it clears the field's focus and hides the keyboard, and a touch inside
     * changes nothing. For a field spanning x 40 to 680, a tap at x 700 closes the keyboard.
     */
    public static void hideKeyboardOutSideTouch(View view, MotionEvent ev, KcsEditText edtView) {
        Rect sendBtnRact = new Rect();
        edtView.getGlobalVisibleRect(sendBtnRact);
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if (!sendBtnRact.contains(x, y)) {
            edtView.clearFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * DatabaseAlteration
     */
    public static void DBAlterTable() {
        // Brings the local schema up to date: each column is added only when the existence check
        // fails and each table is created only when absent, so the method can run on every start
        // and a second run changes nothing. The tables altered in the first block must already
        // exist, because a missing table also makes the column check fail and the ALTER then
        // throws SQLiteException.
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;

        if (!isColumnExistInTableOrNot("LabReport_Tbl", "sequence")) {
            // Added columns are declared varchar with no default, so rows that existed before hold
            // NULL in them.
            sqLiteDatabase.execSQL("ALTER TABLE LabReport_Tbl ADD COLUMN sequence varchar");
            Log.i("column add", "column name=sequence");
        }
        if (!isColumnExistInTableOrNot("LabReport_Tbl", "displayValue")) {
            sqLiteDatabase.execSQL("ALTER TABLE LabReport_Tbl ADD COLUMN displayValue varchar");
            Log.i("column add", "column name=displayValue");
        }

        if (!isColumnExistInTableOrNot("Notification_Tbl", "unreadMessageCount")) {
            sqLiteDatabase.execSQL("ALTER TABLE Notification_Tbl ADD COLUMN unreadMessageCount varchar");
            Log.i("column add", "column name=unreadMessageCount");
        }

        if (!isColumnExistInTableOrNot("Report_Tbl", "TemplateDescription")) {
            sqLiteDatabase.execSQL("ALTER TABLE Report_Tbl ADD COLUMN TemplateDescription varchar");
            Log.i("column add", "column name=TemplateDescription");
        }

        if (!isColumnExistInTableOrNot("MedicalCondition_Tbl", "BrandName")) {
            sqLiteDatabase.execSQL("ALTER TABLE MedicalCondition_Tbl ADD COLUMN BrandName varchar");
            Log.i("column add", "column name=BrandName");
        }

        if (!isColumnExistInTableOrNot("MedicalCondition_Tbl", "IsAlarmSet")) {
            sqLiteDatabase.execSQL("ALTER TABLE MedicalCondition_Tbl ADD COLUMN IsAlarmSet varchar");
            Log.i("column add", "column name=IsAlarmSet");
        }

        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "neck")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN neck varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "chest")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN chest varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "leanMass")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN leanMass varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "totalBodyWater")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN totalBodyWater varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "carbohydrate")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN carbohydrate varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "protien")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN protien varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "fatIntake")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN fatIntake varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "bodyShape")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN bodyShape varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "maxHeartRate")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN maxHeartRate varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "targetHeartRate")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN targetHeartRate varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "healthyWeightRange")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN healthyWeightRange varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "gender")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN gender varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "age")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN age varchar");
        }
        if (!isColumnExistInTableOrNot("HealthCalculator_Tbl", "ageUnit")) {
            sqLiteDatabase.execSQL("ALTER TABLE HealthCalculator_Tbl ADD COLUMN ageUnit varchar");
        }

        if (!isColumnExistInTableOrNot("PersonalProfile_Tbl", "Age")) {
            sqLiteDatabase.execSQL("ALTER TABLE PersonalProfile_Tbl ADD COLUMN Age varchar");
        }
        if (!isColumnExistInTableOrNot("PersonalProfile_Tbl", "EmailId")) {
            sqLiteDatabase.execSQL("ALTER TABLE PersonalProfile_Tbl ADD COLUMN EmailId varchar");
        }
        if (!isColumnExistInTableOrNot("PersonalProfile_Tbl", "UserId")) {
            sqLiteDatabase.execSQL("ALTER TABLE PersonalProfile_Tbl ADD COLUMN UserId varchar");
        }

        // CREATE TABLE runs only when sqlite_master has no entry for that name; an existing table
        // with an older set of columns is left as it is.
        if (!isTableExistInDbOrNot("HealthNewTip_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE HealthNewTip_Tbl (imageurl VARCHAR DEFAULT (null) ,Title VARCHAR,Description  VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Appointment_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Appointment_Tbl (IsUpcoming VARCHAR, RowNum VARCHAR, AppointmentId VARCHAR, Name VARCHAR, Address VARCHAR, MobileNo VARCHAR, Date VARCHAR, Time VARCHAR, Reason VARCHAR, IsSetAlarm VARCHAR, AlarmDate VARCHAR, AlarmTime VARCHAR)");
        }

        if (!isTableExistInDbOrNot("HealthCalculatorDate_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE HealthCalculatorDate_Tbl (auto_id INTEGER PRIMARY KEY  NOT NULL, CalculatorDate VARCHAR)");
        }

        if (!isTableExistInDbOrNot("DocumentCategory_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE DocumentCategory_Tbl (auto_id INTEGER PRIMARY KEY  NOT NULL, Id INTEGER, Category VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Document_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Document_Tbl (auto_id INTEGER PRIMARY KEY  NOT NULL, Id INTEGER, CustomerId INTEGER, CustomerCode VARCHAR, CustomerName VARCHAR ,Category VARCHAR, ExaminationId INTEGER ,RoundId INTEGER, CategoryId INTEGER, DocumentDate VARCHAR, FilePath VARCHAR, DocumentName VARCHAR, Description VARCHAR, AwsPath VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Insurance_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Insurance_Tbl (auto_id INTEGER PRIMARY KEY  NOT NULL, Id INTEGER, CustomerCode VARCHAR, InsuranceCompany VARCHAR, InsurancePlanName VARCHAR, InsurancePolicyNo VARCHAR ,PaybackDetails VARCHAR, PremiumAmount VARCHAR ,Frequency VARCHAR, ExpirationDate VARCHAR, NextPremiumDate VARCHAR, RowNum INTEGER, PremiumAlarmDate VARCHAR, PremiumAlarmTime VARCHAR, IsSetAlarm VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Vitals_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Vitals_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, BloodPressureSystolic VARCHAR, BloodPressureDiaStolic VARCHAR, PositionofBloodPressure VARCHAR, PulseRateLocation VARCHAR, TestDate VARCHAR, BodyTempCel VARCHAR, BodyTempFer VARCHAR, PulseRate VARCHAR, RateofBreathing VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Vaccination_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Vaccination_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, VaccinationFor VARCHAR, VaccinationName VARCHAR, VaccinationDetails VARCHAR, VaccinationLotNumber VARCHAR, TestDate VARCHAR, Notes VARCHAR)");
        }

        if (!isTableExistInDbOrNot("FeelingLog_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE FeelingLog_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , mood VARCHAR, moodDate DATETIME, moodDetail VARCHAR)");
        }

        if (!isTableExistInDbOrNot("AllergyType_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE AllergyType_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id VARCHAR, Allergy VARCHAR)");
        }

        if (!isTableExistInDbOrNot("ReportListOther_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE ReportListOther_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Ser_TranId INTEGER, CreatedSerName VARCHAR)");
        }

        // These ALTERs come after Appointment_Tbl is created above, so a database that lacked the
        // table first gets its base columns and then these three; placed above the CREATE, the
        // column check would fail on the missing table and the ALTER would throw.
        if (!isColumnExistInTableOrNot("Appointment_Tbl", "MyNote")) {
            sqLiteDatabase.execSQL("ALTER TABLE Appointment_Tbl ADD COLUMN MyNote varchar");
        }

        if (!isColumnExistInTableOrNot("Appointment_Tbl", "DoctorNote")) {
            sqLiteDatabase.execSQL("ALTER TABLE Appointment_Tbl ADD COLUMN DoctorNote varchar");
        }

        if (!isColumnExistInTableOrNot("Appointment_Tbl", "Recommendation")) {
            sqLiteDatabase.execSQL("ALTER TABLE Appointment_Tbl ADD COLUMN Recommendation varchar");
        }

        if (!isTableExistInDbOrNot("HCProvider_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE HCProvider_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, Category VARCHAR, Name VARCHAR, Address VARCHAR, ContactNumber VARCHAR, OtherDetails VARCHAR)");
        }

        if (!isColumnExistInTableOrNot("Medication_Tbl", "DignosisStatus")) {
            sqLiteDatabase.execSQL("ALTER TABLE Medication_Tbl ADD COLUMN DignosisStatus varchar");
        }

        if (!isColumnExistInTableOrNot("MedicalCondition_Tbl", "MedicalStatus")) {
            sqLiteDatabase.execSQL("ALTER TABLE MedicalCondition_Tbl ADD COLUMN MedicalStatus varchar");
        }

        if (!isColumnExistInTableOrNot("Allergy_Tbl", "AllergyStatus")) {
            sqLiteDatabase.execSQL("ALTER TABLE Allergy_Tbl ADD COLUMN AllergyStatus varchar");
        }

        if (!isTableExistInDbOrNot("Specialization_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Specialization_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, Specialization VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Doctor_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Doctor_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, DoctorName VARCHAR)");
        }

        if (!isTableExistInDbOrNot("OrganizationName_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE OrganizationName_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, OrganizationName VARCHAR)");
        }

        if (!isTableExistInDbOrNot("UserData_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE UserData_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , userId VARCHAR, password VARCHAR, touchLogin VARCHAR)");
        }

        // Likewise runs after Doctor_Tbl is created above, so the column is added even on a
        // database where the table was just made.
        if (!isColumnExistInTableOrNot("Doctor_Tbl", "showEprofile")) {
            sqLiteDatabase.execSQL("ALTER TABLE Doctor_Tbl ADD COLUMN showEprofile varchar");
        }

        if (!isTableExistInDbOrNot("Article_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Article_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , PageName VARCHAR, Content VARCHAR, Image1 VARCHAR, ShortDescription VARCHAR)");
        }

        if (!isTableExistInDbOrNot("FamilyHistory_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE FamilyHistory_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , RowNum INTEGER, Id INTEGER, CustomerCode VARCHAR, OrganizationId INTEGER, Relation VARCHAR, Age INTEGER, AgeUnit VARCHAR, AliveStatus VARCHAR, MedicalCondition VARCHAR, CauseOfDeath VARCHAR, StartDate VARCHAR, StopDate VARCHAR, Remarks VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Expenses_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Expenses_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, ExpenseIn VARCHAR, Amount VARCHAR, Date VARCHAR, OtherDetails VARCHAR, CustomerCode VARCHAR)");
        }

        if (!isTableExistInDbOrNot("Questions_Tbl")) {
            sqLiteDatabase.execSQL("CREATE TABLE Questions_Tbl (auto_Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , Id INTEGER, Question VARCHAR, ControlType VARCHAR, Sequence INTEGER, DropDownInfo VARCHAR, IsNumeric INTEGER)");
        }

        if (!isColumnExistInTableOrNot("Appointment_Tbl", "EnableXRoomID")) {
            sqLiteDatabase.execSQL("ALTER TABLE Appointment_Tbl ADD COLUMN EnableXRoomID varchar");
        }

    }


    /**
     * isColoumnExistInDb or Not in Select Query .
     *
     * @param strTblName
     * @param strfieldName
     * @return
     */
    public static boolean isColumnExistInTableOrNot(String strTblName,
                                                    String strfieldName) {
        // Selects the column from the table; SQLite rejects an unknown column or table when
        // rawQuery compiles the statement, which throws SQLiteException and gives false. No rows
        // are read, and the cursor is closed at once.
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        String selectQuery = "select " + strfieldName + " from " + strTblName;

        try {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

            if (cursor != null) {
                cursor.close();
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }


    /**
     * is Table Exist in DB or not
     *
     * @param strTblName
     * @return
     */
    public static boolean isTableExistInDbOrNot(String strTblName) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        // tbl_name in sqlite_master is also set on a table's index and trigger rows, so DISTINCT
        // collapses those into one row, and a view of that name counts as well. The comparison is
        // case-sensitive, and the name is quoted into the SQL, so it must not contain a single
        // quote.
        String selectQuery = "select DISTINCT tbl_name from sqlite_master where tbl_name" +
                " = '" + strTblName + "'";

        try {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
                return false;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }


    /**
     * Support-library dialog with OK and Cancel, each with its own listener; a null listener just
     * dismisses.
     */
    public static void showAlertDialogOKCancel(Activity activity, String strMessage,
                                               DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener
    ) {
        android.support.v7.app.AlertDialog mAlertDialog;
        mAlertDialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(strMessage)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", cancelListener).create();
        mAlertDialog.show();
    }


    /**
     * Same two-button dialog, with "Not Now" in place of Cancel.
     */
    public static void showAlertDialogOKNotNow(Activity activity, String strMessage
            , DialogInterface.OnClickListener okListener
            , DialogInterface.OnClickListener notNowListener
    ) {
        android.support.v7.app.AlertDialog mAlertDialog;
        mAlertDialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(strMessage).setPositiveButton("OK", okListener)
                .setNegativeButton("Not Now", notNowListener).create();
        mAlertDialog.show();
    }


    /**
     * OK/Cancel dialog in which only OK gets a listener; Cancel just dismisses.
     */
    public static void showDialogMessageOKCancel(Activity mActivity, String strMessage, DialogInterface.OnClickListener okListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
        builder.setMessage(strMessage)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Single-button dialog; the OK listener runs before the dialog closes.
     */
    public static void showDialogMessageOK(Activity mActivity, String strMessage, DialogInterface.OnClickListener okListener) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);

        builder.setMessage(strMessage)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }

    /**
     * Same single-button dialog with a title line above the message.
     */
    public static void showDialogMessageOKWithTitle(Activity mActivity, String strTitle, String strMessage, DialogInterface.OnClickListener okListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);

        builder.setTitle(strTitle)
                .setMessage(strMessage)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }

    //permission
    public static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {

        // A missing permission is added to permissionsList; the result is false only when it is
        // missing and the system says a rationale should be shown, that is, after an earlier
        // denial without "don't ask again". Granted, never-asked and permanently denied
        // permissions all return true.
        if (ActivityCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permission))
                return false;
        }
        return true;
    }


    /**
     * Counts the permissions for which the system would show a rationale, those denied before but
     * still askable; permanently denied and never-asked ones are not counted.
     */
    public static int checkNeverAskAgainList(Activity activity, String[] array) {
        int count = 0;
        for (String permission : array) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Opens this app's details page in system settings, where permissions can be switched on by
     * hand; the "package:" URI selects the app, and NEW_TASK opens the page in its own task.
     */
    public static void goToSettings(Activity activity) {

        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Message dialog with a caller-given title, or null when the activity is finishing; OK
     * dismisses it and opens ViewHomePage with CLEAR_TOP, which closes the activities above an
     * existing home page in the task.
     */
    public static Dialog showPopupEmailSend(final Activity mActivity, String title, String strAlertMsg) {
        if (mActivity.isFinishing())
            return null;
        final Dialog dialog = new Dialog(mActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_commonmsg);
        // Set dialog's width
        dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Object of widgets

        RelativeLayout RelativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);
        txtTitle.setText(title);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeader.setText(strAlertMsg);
        TextView txtOkBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);


        // On Button Click
        txtOkBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, ViewHomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
            }
        });
        // Show Dialog
        dialog.show();
        return dialog;
    }


    /**
     * Non-cancellable Yes/No dialog that returns the shown dialog, or null when the activity is
     * finishing; the listener may be null, and each button calls it before dismissing.
     */
    public static Dialog showPopupDialogYesNo(final Activity mActivity,
                                              String strAlertMsg, final OnDialogListener onDialogListener) {
        if (mActivity.isFinishing())
            return null;

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
        Dialog dialog = builder.setCancelable(false)
                .setMessage(strAlertMsg)
                .setPositiveButton(mActivity.getResources().getString(R.string.common_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogListener != null) {
                            onDialogListener.onOkClick();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(mActivity.getResources().getString(R.string.common_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogListener != null) {
                            onDialogListener.onCancelClick();
                        }
                        dialog.dismiss();
                    }
                }).show();

        return dialog;
    }

    /**
     * When at least one permission would still get a rationale it shows a toast; otherwise a
     * Yes/No dialog offers the app's settings page, where Yes opens it and No does nothing.
     */
    public static void permissionDeniedSetting(final Activity thisActivity, String[] permissionsArr) {

        int neverShow = checkNeverAskAgainList(thisActivity, permissionsArr);
        if (neverShow > 0)
            Toast.makeText(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
        else {
            showPopupDialogYesNo(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_setting_permission_text), new OnDialogListener() {
                @Override
                public void onOkClick() {
                    goToSettings(thisActivity);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }

    }

    /**
     * Resolves the picked image's path through the provider's DATA column, falling back to the
     * URI's own path when no row comes back, then copies the file into the records folder under a
     * name built as in getCaptureImageDocumentPath and returns that new path. A failed copy is
     * only logged and copyFile returns quietly for a missing source, so the returned path may name
     * no file.
     */
    public static String getPahtOfSelectedImage(Intent data, Activity activity) {
        Uri selectedImageUri;
        String[] projection;
        selectedImageUri = data.getData();
        projection = new String[]{MediaStore.Images.Media.DATA};
        String selectedImagePath = null;
        Cursor cursor = activity.getContentResolver().query(selectedImageUri, projection, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(projection[0]);
            selectedImagePath = cursor.getString(column_index);
            cursor.close();

        } else {
            selectedImagePath = data.getData().getPath();
        }
        File file = new File(selectedImagePath);
        File dir = new File(Environment.getExternalStorageDirectory(), "Wellcare Records");
        if (!dir.exists())
            dir.mkdir();
        //String customer Code
        String strCCode = (String) CM.getSp(activity, "CustomerCode", "");
        //check customer Code
        if (TextUtils.isEmpty(strCCode))
            strCCode = "android";

        String millisCSTFormate = CM.getCurrentDate("yyyy-MM-dd'T'HH-mm-ss");

        //Check new file name
        String selectedImagePathNEW = Environment.getExternalStorageDirectory() + File.separator + "Wellcare Records" + File.separator + "A_" + strCCode + "_" + millisCSTFormate + ".png";
        File fileNEW = new File(selectedImagePathNEW);

        // Copy the selected file to the new path
        try {
            copyFile(file, fileNEW);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return selectedImagePathNEW;
    }

    /**
     * Copies src over dst through file channels in one transferFrom call; a missing source returns
     * without creating dst, and an existing dst is truncated and overwritten.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (!src.exists()) {
            return;
        }
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        if (outChannel != null && inChannel != null) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        if (inChannel != null) {
            inChannel.close();
        }

        if (outChannel != null) {
            outChannel.close();
        }
    }


    /**
     * Delegates to the five-argument version with a 612 by 816 pixel box; the compressed JPEG is
     * written back over the file at imageUri.
     */
    public static String compressImage(final Activity activity, final String imageUri, final ImageLoadingUtils utils) {
        int IMAGE_MAX_SIZE = 612;
        final int IMAGE_SIZE_HEIGHT = 816;
        return compressImage(IMAGE_MAX_SIZE, IMAGE_SIZE_HEIGHT, activity, imageUri, utils);
    }

    /**
     * compress the image to the size as per the requirement
     *
     * @param MAX_WIDTH
     * @param MAX_HEIGHT
     * @param activity
     * @param filePath   path of the file that is to be compressed
     * @param utils
     * @return path of the compressed file, or the error message
     */
    public static String compressImage(final int MAX_WIDTH, final int MAX_HEIGHT, final Activity activity, final String filePath, final ImageLoadingUtils utils) {

        try {
            String realPath = getRealPathFromURI(activity, filePath);

            Bitmap scaledBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null; it
            // only fills outWidth and outHeight, so the size is known before memory is spent.
            Bitmap bmp = BitmapFactory.decodeFile(realPath, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            float maxHeight = MAX_HEIGHT;
            float maxWidth = MAX_WIDTH;
            float imgRatio = actualWidth / actualHeight;
            float maxRatio = maxWidth / maxHeight;

            // Only images larger than the box in either direction are resized. A 3000 by 4000
            // photo against 612 by 816 takes the first branch: scale 816 / 4000 = 0.204, width
            // 0.204 × 3000 = 612, height 816. A 4000 by 3000 photo takes the second: scale 612 /
            // 4000 = 0.153, height 459, width 612.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            // The second decode subsamples by the factor from utils.calculateInSampleSize, so the
            // bitmap held in memory is nearer the target size than the original.
            options.inSampleSize = utils.calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // inTempStorage gives the decoder a 16 KB scratch buffer for this decode.
            options.inTempStorage = new byte[16 * 1024];

            try {
                bmp = BitmapFactory.decodeFile(realPath, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();

            }
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }

            // After the second decode, outWidth and outHeight hold the subsampled size, so these
            // ratios scale the decoded bitmap exactly to the target; drawing it centred and
            // scaling about the centre makes it fill scaledBitmap edge to edge.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);


            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            //check the rotation of the image and display it properly
            ExifInterface exif;
            try {
                exif = new ExifInterface(realPath);

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                // 6, 3 and 8 are the EXIF orientation values ExifInterface names
                // ORIENTATION_ROTATE_90, ORIENTATION_ROTATE_180 and ORIENTATION_ROTATE_270, so the
                // pixels are turned upright; any other value, including a missing tag read as 0,
                // leaves the matrix unrotated.
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream out = null;

            try {
                // The JPEG at quality 80 is written to filePath, the string the caller passed, not
                // realPath, so for a plain path the original file is replaced by the compressed
                // one. A path that cannot be opened is only logged, and filePath is still
                // returned.
                out = new FileOutputStream(filePath);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return filePath;

        } catch (IllegalArgumentException e) {

            return e.getMessage();
        }
    }

    /***
     * getting the real path of the URI
     *
     * @param activity activity that started the intent
     * @param filePath path of the file
     * @return real path
     */
    private static String getRealPathFromURI(Activity activity, String filePath) {
        // For a content URI the provider's DATA column gives the file path; for a plain path the
        // parsed Uri has no scheme, the resolver returns no cursor, and the Uri's path, which is
        // the original string, is returned.
        Uri fileUri = Uri.parse(filePath);

        Cursor cursor = activity.getContentResolver().query(fileUri, null, null, null, null);
        if (cursor == null) {
            return fileUri.getPath();
        } else {
            cursor.moveToFirst();
            String RealPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            return RealPath;
        }
    }


    public static void chkExtenstionOfFileAndPutfileIconWhenUpload(final Activity activity, final String documentPath,
    KcsImageView imgFile) {

        activity.getResources().getDrawable(R.drawable.notepad);
        // The extension is the text after the last dot; a path with no dot yields the whole path,
        // which matches no extension and gets the notepad icon. Comparison ignores case, so "PDF"
        // and "pdf" both show the PDF icon.
        String ext = documentPath.substring(documentPath.lastIndexOf(".") + 1, documentPath.length());
        KcsLog.i("Extension", ext);

        if (ext.equalsIgnoreCase(CV.EXTENSION_PDF)) {
            imgFile.setImageResource(R.drawable.pdf);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_JPEG)
                || ext.equalsIgnoreCase(CV.EXTENSION_JPG)) {
            // JPEG and PNG files are shown as thumbnails that Glide loads from the path, with the
            // no-profile image while loading and on error; other types get a static icon.
            Glide.with(activity)
                    .load(documentPath)
                    .apply(new RequestOptions().placeholder(R.drawable.noprofile).error(R.drawable.noprofile))
                    .into(imgFile);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_PNG)) {
            Glide.with(activity)
                    .load(documentPath)
                    .apply(new RequestOptions().placeholder(R.drawable.noprofile).error(R.drawable.noprofile))
                    .into(imgFile);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_DOC)) {
            imgFile.setImageResource(R.drawable.word);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_XLS)) {
            imgFile.setImageResource(R.drawable.excel);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_PPT)) {
            imgFile.setImageResource(R.drawable.ppt);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_TXT)) {
            imgFile.setImageResource(R.drawable.notepad);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_ZIP)) {
            imgFile.setImageResource(R.drawable.archive);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_RAR)) {
            imgFile.setImageResource(R.drawable.archive);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_DOCX)) {
            imgFile.setImageResource(R.drawable.word);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_XLSX)) {
            imgFile.setImageResource(R.drawable.excel);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_PPTX)) {
            imgFile.setImageResource(R.drawable.ppt);
        } else if (ext.equalsIgnoreCase(CV.EXTENSION_MKV)
                || ext.equalsIgnoreCase(CV.EXTENSION_FLV)
                || ext.equalsIgnoreCase(CV.EXTENSION_VOB)
                || ext.equalsIgnoreCase(CV.EXTENSION_AVI)
                || ext.equalsIgnoreCase(CV.EXTENSION_WMV)
                || ext.equalsIgnoreCase(CV.EXTENSION_MP4)
                || ext.equalsIgnoreCase(CV.EXTENSION_3GP)) {
            imgFile.setImageResource(R.drawable.video);
        } else {
            imgFile.setImageResource(R.drawable.notepad);
        }
    }


    /**
     * Encodes the bitmap as PNG and then as Base64 with the DEFAULT flag, which inserts a line
     * break every 76 characters, so callers needing a single-line string must strip them; the
     * image is held in memory both as bytes and as text.
     */
    public static String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = null;
        try {
            System.gc();
            temp = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            b = baos.toByteArray();
            temp = Base64.encodeToString(b, Base64.DEFAULT);
            Log.e("EWN", "Out of memory error catched");

        }
        return temp;
    }

    /**
     * Writes trace to temp.txt at the external storage root, replacing earlier content, and
     * reports success or the exception message in a toast, so it must be called on a thread with a
     * Looper.
     */
    public static void writeSdcard(Activity activity, String trace) {

        try { // catches IOException below
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temp.txt");
            f.createNewFile();

            FileOutputStream fOut = new FileOutputStream(f);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(trace);
            myOutWriter.close();
            fOut.close();
            Toast.makeText(activity, "Done writing SD 'mysdfile.txt'",
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Turns a picked URI into a file path. From API 19, document URIs are first mapped:
     * external-storage ids such as "primary:Pictures/a.jpg" become the storage root plus
     * "Pictures/a.jpg", download ids become a row of the public downloads table, and media ids
     * such as "image:42" become the image collection filtered by _id 42. Content URIs are then
     * read through the DATA column and file URIs return their path; any other scheme, or a failed
     * query, gives null.
     */
    @SuppressLint("NewApi")
    public static String GetPath(Uri uri, Activity activity)
            throws URISyntaxException {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // From KitKat (API 19) on, document URIs are resolved through their provider
        if (needToCheckUri && DocumentsContract.isDocumentUri(activity, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/"
                        + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the download id is not a plain
                // number, and that exception is not caught here.
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[] { split[1] };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            String[] projection = { MediaStore.Images.Media.DATA };
            // The empty catch turns a null cursor, a missing DATA column or a provider error into
            // the null result below.
            try {
                Cursor cursor = activity.getContentResolver().query(uri,
                        projection, selection, selectionArgs, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    /**
     * Same mapping as GetPath(Uri, Activity); the content branch differs. When the DATA column
     * gives a path, that file is copied into the records folder under its own name and the copy's
     * path is returned; when it gives nothing, dumpImageMetaData streams the content into that
     * folder under its display name, and "" comes back if that fails too.
     */
    @SuppressLint("NewApi")
    public static String GetPath(Uri uri, Activity activity, Intent data)
            throws URISyntaxException {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // From KitKat (API 19) on, document URIs are resolved through their provider
        if (needToCheckUri && DocumentsContract.isDocumentUri(activity, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/"
                        + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[] { split[1] };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            File f;
            String path = null;
            String[] projection = { MediaStore.Images.Media.DATA };
            try {
                Cursor cursor = activity.getContentResolver().query(uri,
                        projection, selection, selectionArgs, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } catch (Exception e) {
            }

            if (path == null) {
                path = dumpImageMetaData(activity, data.getData());
                if (path != null && path.length() > 0) {

                    f = new File(path);

                    return f.getAbsolutePath();
                }
                return "";

            } else {
                f = new File(path);
            }
            // A file of the same name already in the folder is overwritten, and a failed copy is
            // only logged, so the returned path may name an older or missing file.
            String newPath = Environment.getExternalStorageDirectory()
                    + File.separator + "Wellcare Records" + File.separator
                    + f.getName();

            File file = new File(newPath);

            try {
                copyFile(f, file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return file.getAbsolutePath();
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the display name from the provider's first row and streams the content into the
     * records folder under that name, returning the new path, or null when there is no row or the
     * copy fails. On an IOException the common message dialog shows "Error" without finishing the
     * activity.
     */
    public static String dumpImageMetaData(Activity activity, Uri uri) {

        // The query, since it only applies to a single document, will only
        // return one row.
        String pathS=null;
        Cursor cursor = activity.getContentResolver().query(uri, null, null,
                null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {

                // Note it's called "Display Name". This is
                // provider-specific, and
                // might not necessarily be the file name.
                String displayName = cursor.getString(cursor
                        .getColumnIndex(OpenableColumns.DISPLAY_NAME));

                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (!cursor.isNull(sizeIndex)) {
                    displayName = cursor.getString(cursor
                            .getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }

                String outfileName = Environment.getExternalStorageDirectory()
                        + File.separator + "Wellcare Records" + File.separator
                        + displayName;
                File newPath = new File(outfileName);
                File baseDir = new File(Environment.getExternalStorageDirectory(),
                        "Wellcare Records");
                // The canonical-path test keeps the display name from leading outside the folder:
                // a name such as "../x.jpg" resolves to the storage root, fails the prefix test
                // and raises IOException before anything is written.
                if (!newPath.getCanonicalPath().startsWith(
                        baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + displayName);
                }
                InputStream inStream = activity.getContentResolver()
                        .openInputStream(uri);
                FileOutputStream fileOutStream = new FileOutputStream(newPath);
                copyFileUsingStream(inStream, fileOutStream);
                pathS=outfileName;
            }

        } catch (IOException e) {
            CM.showPopupCommonValidation(activity, "Error", false);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return pathS;
    }

    /**
     * Copies in 1 KB blocks and closes both streams in finally, so they are released even when
     * read or write throws; the exception still reaches the caller.
     */
    private static void copyFileUsingStream(InputStream is, OutputStream os)
            throws IOException {
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
        } finally {
            is.close();
            os.close();
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * Runtime permission handling
     */
    public static void applyMarshmallowPermission(
            final Activity context, String[] strGetPermissions, String[] strGetErrorMsg
            , final int requestCode, OnPermissionGrantChecking grantChecking) {

        // Collects the missing permissions and, in a parallel list, the labels of those that need
        // a rationale; strGetErrorMsg must hold a label at each index of strGetPermissions.
        final List<String> permissionsList = new ArrayList<String>();

        final List<String> permissionsListNeverAskAgain = new ArrayList<String>();


        for (int i = 0; i < strGetPermissions.length; i++) {
            if (!addPermission(context, permissionsList, strGetPermissions[i]))
                permissionsListNeverAskAgain.add(strGetErrorMsg[i]);
        }


        // With missing permissions and at least one needing a rationale, the labels are joined
        // into one prompt, e.g. "You need to grant access to Camera, Storage", and all missing
        // permissions are requested after OK. With missing permissions but none needing a
        // rationale they are requested at once. With nothing missing, the callback, if given, is
        // told they are already granted.
        if (permissionsList.size() > 0) {
            if (permissionsListNeverAskAgain.size() > 0) {
                String message = "You need to grant access to " +
                        permissionsListNeverAskAgain.get(0);
                for (int i = 1; i < permissionsListNeverAskAgain.size(); i++)
                    message = message + ", " + permissionsListNeverAskAgain.get(i);

                showMessageOKCancel(context, message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                ActivityCompat.requestPermissions(context,
                                        permissionsList.toArray(new String[permissionsList
                                                .size()]),
                                        requestCode);
                            }
                        });
                return;
            }
            ActivityCompat.requestPermissions(context,
                    permissionsList.toArray(new String[permissionsList.size()]),
                    requestCode);
            return;
        } else {
            if (grantChecking != null) {
                grantChecking.onPermssionAlreadyGranted();
            }
            return;
        }
    }


    /**
     * Same choice as permissionDeniedSetting, but the settings offer is an OK/Cancel dialog in
     * which Cancel does nothing.
     */
    public static void DeniedSettingMessage(final Activity activity,
                                            String permissionsArr[]) {
        int neverShow = checkNeverAskAgainList(activity, permissionsArr);
        if (neverShow > 0)
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.marshmellow_permission_denied_text),
                    Toast.LENGTH_SHORT).show();
        else
            showDialogMessageOKCancel(activity, activity.getResources().
                            getString(R.string.marshmellow_setting_permission_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CM.goToSettings(activity);
                        }


                    });

    }

}
