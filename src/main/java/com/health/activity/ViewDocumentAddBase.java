/*
 * Lets the user add a document record: a name, a date, a category and up to five attached files,
 * which are then sent to the server. Categories come from the local category table, or are fetched
 * from the server and cached when the table is empty. Files come from the camera, the gallery or a
 * file manager; onActivityResult resolves each one to a local path, adds it as a removable
 * thumbnail row in the flow layout, and the two source flags tell it which branch to take. On
 * submit the fields are checked, each attached file is uploaded to Amazon S3, and the server is
 * sent the comma-joined object names. A success response is stored in the document table and ends
 * the activity.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.Util;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_AboutHConnect;
import com.health.database.Tbl_Document;
import com.health.database.Tbl_DocumentCategory;
import com.health.databinding.ActAddDocumentBinding;
import com.health.interfaceimpl.OnDialogListener;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.model.Model_GetDocumentCategory;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.ImageLoadingUtils;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsFlowLayout;
import com.kcsview.KcsImageView;
import com.kcsview.KcsLinearLayout;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * State shared across callbacks: the calendar feeds the date picker and the date label, the flow
 * layout's children are the attachment list that submit reads, and isFromCamera, isFromFile and
 * captureImagePath carry the chosen source across the round trip to another app.
 */
public abstract class ViewDocumentAddBase extends Activity implements OnClickListener {
    //region Local variable declaration
    private ActAddDocumentBinding mBinding;
    /**
     * Called both by the dialog flow and directly from the OK button handler, so it relies on
     * isOkayClicked to tell a confirmed pick from any other call.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only apply the picked date when the dialog's OK button was pressed
            if (isOkayClicked) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // Reset after every call, so the next call is ignored unless OK sets the flag again
            // first.
            isOkayClicked = false;
        }
    };
    /**
     * Set to the current time in init; it then holds the last confirmed date and seeds each newly
     * opened picker.
     */
    Calendar calendar;
    Activity mActivity;
    Tracker tracker;
    private boolean isFromCamera, isFromFile;
    /**
     * Set by the OK button and cleared by Cancel and by the date listener itself.
     */
    boolean isOkayClicked = false;
    boolean isMaxDate = false;
    /**
     * Display names for the two fields passed to CM.Validation, in the same order as those fields.
     */
    String[] mStrValidate = new String[]{"document name", "document date"};
    public String strDateDialog = null;
    /**
     * Local path of the file being attached; for the camera it is the output file chosen before
     * launching, since that path is not read back from the result intent.
     */
    private String captureImagePath = "";
    /**
     * Request codes passed with each launch; onActivityResult does not check them and uses
     * isFromCamera and isFromFile to pick its branch instead.
     */
    private final int REQUEST_FROM_CAMERA = 111, REQUEST_FROM_GALLERY = 222, REQUEST_FROM_FILEMANAGER = 333;
    private int mYear, mMonth, mDay;
    private int mHour, mMinute;
    /**
     * Card id from the launching intent, passed unchanged to the add-document web call.
     */
    private int isCardId;

    /**
     * Set from the flow layout's child count while the upload list is built, then sent to the
     * server as the number of attachments.
     */
    int mImageCount = 0;
    /**
     * Paths of the first five attachments in layout order, filled while the upload list is built;
     * five matches the attachment limit checked before opening the picker.
     */
    String mImagePathByte1 = null, mImagePathByte2 = null, mImagePathByte3 = null, mImagePathByte4 = null, mImagePathByte5 = null;

    //region AWS
    private TransferUtility mAWSTransferUtility;
    //endregion AWS

    //endregion Local variable declaration

    //region Extern variable declaration
    public static String mFromDocumentAdd = "";
    //endregion extern variable declaration

    //region IFC methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must be created before init, which registers listeners on the bound views.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_document);

        // Getting a string with an empty default keeps the three card arguments non-null for the
        // equalsIgnoreCase checks in setDocumentType; getInt gives 0 when the id extra is absent.
        if (getIntent().getExtras() != null) {
            this.argumentsVaccination = getIntent().getExtras().getString(CV.INTENT_CARD_VACCINATION, "");
            this.argInsuranse = getIntent().getExtras().getString(CV.INTENT_CARD_INSURANSE, "");
            this.argExpense = getIntent().getExtras().getString(CV.INTENT_CARD_EXPENSE, "");
            this.isCardId = getIntent().getExtras().getInt(CV.INTENT_CARD_ID);
            isFromOther = getIntent().getExtras().getBoolean(CV.INTENT_CARD_BOOL);
        }
        init();
        // Restored after init so the source flags and camera output path survive the activity
        // being recreated while the camera or picker app is in front.
        if (savedInstanceState != null) {
            isFromCamera = savedInstanceState.getBoolean("isFromCamera");
            isFromFile = savedInstanceState.getBoolean("isFromFile");
            captureImagePath = savedInstanceState.getString("captureImagePath", "");
        }
        // Loaded here, before any activity result can arrive, because the file-manager branch of
        // onActivityResult checks extensions against this list.
        checkExtension = Arrays.asList(mActivity.getResources().getStringArray(R.array.extensions));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the three values that onActivityResult needs; see the restore in onCreate.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFromCamera", isFromCamera);
        outState.putBoolean("isFromFile", isFromFile);
        outState.putString("captureImagePath", captureImagePath);
    }

    /**
     * mActivity is set first because the web calls, dialogs and listeners set up below all use it.
     */
    private void init() {
        mActivity = this;

        // The transfer utility is kept in a field and reused for every S3 upload started at
        // submit.
        mAWSTransferUtility = Util.getTransferUtility(this);
        UploadListener listener = new UploadListener();

        //region Set Date
        calendar = Calendar.getInstance();
        // Today's date taken from the fresh calendar.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        //endregion

        //region Set Drawable
        KcsDrawables.setPurpleFill(mBinding.submitButton, this);
        //endregion

        //region Set Terms & Privacy Policy
        setTermsandPrivacyPolicy();
        //endregion

        //region Set Spinner title
        final ArrayList<Model_GetDocumentCategory> listDocument = Tbl_DocumentCategory.SelectAllArray();
        // Cached categories fill the spinner at once; only an empty or missing table triggers a
        // network fetch, whose response fills the spinner later.
        if (listDocument != null && listDocument.size() > 0) {
            SetSpinnerData();
        } else {
            webcallGetDocumentCategory();
        }
        //endregion

        //region Select Category
        mBinding.spDocumentCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //endregion

        //region Listener
        mBinding.edtDocumentDate.setOnClickListener(this);
        mBinding.lnrDate.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        mBinding.btnCaptureImages.setOnClickListener(this);
        mBinding.textUploadDocument.setOnClickListener(this);
        //endregion

        NativeApp application = (NativeApp) this.getApplication();
        tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Medora_" + CV.GA_DOCUMENT_ADD);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Runs before a fetched category list arrives when the table was empty, so
        // getResponseForDocumentCategory applies it again once the adapter is filled.
        setDocumentType();
    }

    /**
     * Builds the agreement sentence with only its trailing words clickable.
     */
    private void setTermsandPrivacyPolicy() {
        SpannableStringBuilder builder = new SpannableStringBuilder("By submitting, I agree to ");
        builder.append("Terms & Conditions.");

        ClickableSpan clickableSpanterms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The agreement text is taken from the cached about table; the last row whose
                // header is user_agreement wins, and the extra is null when no row matches.
                ArrayList<Model_GetHealthTips> list_aboutHcnnct = Tbl_AboutHConnect.SelectAll();

                String getterms_prloicy = null;

                if (list_aboutHcnnct != null && list_aboutHcnnct.size() > 0) {
                    for (Model_GetHealthTips mList_Model : list_aboutHcnnct) {

                        if (mList_Model.Header.equalsIgnoreCase("user_agreement")) {

                            getterms_prloicy = mList_Model.Description;

                        }
                    }

                }
                Intent in = new Intent(mActivity, ViewHealthTips.class);

                in.putExtra("title", getResources().getString(R.string.about_usetagreement));
                in.putExtra("pos", "");
                in.putExtra("INTENT_HEADER", "user_agreement");
                in.putExtra("Description", getterms_prloicy);

                CM.startActivity(in, mActivity);
            }
        };
        // Span runs from the end of the 26-character prefix to the end: 45 minus 19 gives start
        // 26, so only "Terms & Conditions." reacts to taps.
        builder.setSpan(clickableSpanterms, builder.length() - "Terms & Conditions.".length(), builder.length(), 0);

        // Clickable spans receive taps only with a link movement method set on the TextView.
        mBinding.textviewDocumentTerm.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.textviewDocumentTerm.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {

        if (v == mBinding.submitButton) {
            tracker.send(new HitBuilders.EventBuilder().setCategory("Medora_" + CV.GA_APPOINTMENT_ADD).setAction(CV.GA_DOCUMENT_ADD + "_SUBMIT").build());
            // CM.Validation returns "valid" or a message; after it passes, submit also needs at
            // least one attachment, a real category and the agreement box, checked in that order
            // so only the first failure is shown.
            String mStrValidationRst = CM.Validation(mStrValidate, mBinding.edtDocumentName, mBinding.edtDocumentDate);
            if (mStrValidationRst.equalsIgnoreCase("valid")) {
                if (mBinding.flowLayoutUploadDocument.getChildCount() == 0) {
                    CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_document_upload), false);
                } else if (mBinding.spDocumentCategory.getSelectedItem() == null || mBinding.spDocumentCategory.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_document_category), false);
                } else if (mBinding.checkboxDocumentAgree.isChecked()) {
                    webcallSetDocumentAdd();

                } else {
                    CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_document_term_condition), false);
                }
            } else {
                CM.showPopupCommonValidation(mActivity, mStrValidationRst, false);
            }
        } else if (v == mBinding.btnCaptureImages) {

            // Caps attachments at five rows; a sixth is refused before any permission or picker is
            // shown.
            if (mBinding.flowLayoutUploadDocument.getChildCount() >= 5) {
                getResources().getString(R.string.msg_validate_morethanfivepods);
                CM.showDialogMessageOK(mActivity, getResources().getString(R.string.msg_validate_morethanfivepods), null);
            } else {
                openCamera();
            }
        } else if (v == mBinding.lnrDate || v == mBinding.edtDocumentDate) {
            // Both the row and the field itself open the same picker for the document date.
            datePickerDialog(mBinding.edtDocumentDate);
        }
    }

    /**
     * A card screen marks itself by passing the extra's own key constant as its value; the
     * matching case selects a fixed spinner position and locks the spinner.
     */
    private void setDocumentType() {
        if (argumentsVaccination.equalsIgnoreCase(CV.INTENT_CARD_VACCINATION)) {
            isFromOther = true;
            // Positions count the "Select" placeholder at index 0 and only work once the adapter
            // holds the categories.
            mBinding.spDocumentCategory.setSelection(11);
            // Returning true consumes every touch, so the spinner cannot be opened and the preset
            // category stays.
            mBinding.spDocumentCategory.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent m) {
                    return true;
                }
            });
        } else if (argInsuranse.equalsIgnoreCase(CV.INTENT_CARD_INSURANSE)) {
            isFromOther = true;
            mBinding.spDocumentCategory.setSelection(6);
            mBinding.spDocumentCategory.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent m) {
                    return true;
                }
            });
        } else if (argExpense.equalsIgnoreCase(CV.INTENT_CARD_EXPENSE)) {
            isFromOther = true;
            mBinding.spDocumentCategory.setSelection(5);
            mBinding.spDocumentCategory.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent m) {
                    return true;
                }
            });
        } else {
            // Plain entry: back to the placeholder, and a listener returning false lets touches
            // through so the spinner opens normally.
            isFromOther = false;
            mBinding.spDocumentCategory.setSelection(0);
            mBinding.spDocumentCategory.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent m) {
                    return false;
                }
            });
        }
    }
    //endregion

    //region Webcalls
    private void webcallGetDocumentCategory() {
        try {
            OnVolleyHandler onVolleyHandler = new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    // The response may arrive after the user has left; it is dropped rather than
                    // touching a finishing activity.
                    if (mActivity.isFinishing()) return;
                    KcsLog.i("WebCalls", response);
                    getResponseForDocumentCategory(response);
                }

                @Override
                public void onVollyError(String result) {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(mActivity, result, false);
                }
            };
            // Volley setup for this request; its two boolean flags are passed as given.
            VolleyIntialization volley = new VolleyIntialization(mActivity, true, true);
            WebService.GetDocumentCategory(volley, onVolleyHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Fail" status returns without a message and leaves the spinner as it was.
     */
    private void getResponseForDocumentCategory(String result) {
        String mStrSetStatus = CM.getValueFromJson("Status", result);
        if (mStrSetStatus.equalsIgnoreCase("Fail"))
            return;
        try {
            final Model_Main mList = CM.JsonParse(new Model_Main(), result);
            if (mList.mListDocumentCategory != null && mList.mListDocumentCategory.size() > 0) {
                // The table is replaced only when the response has categories, so an empty list
                // keeps any cached rows.
                Tbl_DocumentCategory.deleteAll();
                Tbl_DocumentCategory.Insert(mList.mListDocumentCategory);
            }
            // Fills the spinner from the table and re-applies the card preset, which the earlier
            // call in init could not select on an empty adapter.
            SetSpinnerData();
            setDocumentType();
        } catch (IOException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }
    }

    private void SetSpinnerData() {
        // Spinner Drop down elements
        List<String> lables = Tbl_DocumentCategory.SelectAllStringArray();
        // The placeholder shifts every category down by one, which the preset positions and the
        // submit check depend on.
        lables.add(0, "Select");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spDocumentCategory.setAdapter(dataAdapter);
        mBinding.spDocumentCategory.setSelection(0);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the layout and captureImagePath untouched.
        if (resultCode == RESULT_OK) {
            // Gallery: the picked item is resolved to a file path, then compressed, and the
            // compressed path replaces it.
            if (!isFromCamera) {
                captureImagePath = CM.getPahtOfSelectedImage(data, mActivity);
                ImageLoadingUtils imgloader = new ImageLoadingUtils(this);
                captureImagePath = CM.compressImage(this, captureImagePath, imgloader);
            }

            //-------------- for FileManager------------------------//
            if (!isFromFile) {
                Uri uri = data.getData();

                try {
                    captureImagePath = CM.GetPath(uri, mActivity, data);
                    if (captureImagePath == null) {
                        CM.showDialogMessageOK(ViewDocumentAddBase.this, getResources().getString(R.string.fileNotFound), null);
                        return;
                    } else {
                        int dot = captureImagePath.lastIndexOf(".");
                        // Takes the extension with its dot; "/docs/report.PDF" gives ".PDF",
                        // lowercased to ".pdf" for the check, and a name with no dot gives "".
                        String ext = dot >= 0 ? captureImagePath.substring(dot) : "";

                        if (!checkExtension.contains(ext.toLowerCase())) {
                            CM.showDialogMessageOK(ViewDocumentAddBase.this, getResources().getString(R.string.filNotSupported), null);
                            return;
                        }
                    }
                } catch (URISyntaxException e) {
                    // A URI error shows a toast, and processing then continues with the path held
                    // before.
                    Toast.makeText(this, "Unable to get the file from the given URI.  See error log for details", Toast.LENGTH_LONG).show();
                }
            }
            // Camera: the photo was written to captureImagePath before launch, so only compression
            // is needed and the result intent is never read, since a capture with an output URI
            // may return no data.
            if (isFromCamera && isFromFile) {
                ImageLoadingUtils imgloader = new ImageLoadingUtils(this);
                captureImagePath = CM.compressImage(this, captureImagePath, imgloader);
            }

            KcsLog.i("CompressedPath", "CompressedPath: " + captureImagePath);
            // Three separators, prefixed with "file:" before the local path at display time.
            String fileimpath = File.separator + File.separator + File.separator;

            //Document image inflating
            LayoutInflater mInflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
            // Each attachment is one inflated row; the row view's child count drives the five-file
            // limit and the upload loop.
            final KcsLinearLayout viewLayout = (KcsLinearLayout) mInflater.inflate(R.layout.row_document_image, null);
            KcsImageView CapturedImage = (KcsImageView) viewLayout.findViewById(R.id.row_document_img_attach);
            CapturedImage.imgPath = captureImagePath;
            // Name guessed from the path, used to build the server-side name stored on the image
            // view.
            String mIMageNames = URLUtil.guessFileName(captureImagePath, null, null);
            // Stored under the customer code, as UploadFileOnAWS names the uploaded object, so that
            // two users' files of the same name are kept apart.
            CapturedImage.imgPathBytrArry = CM.getSp(mActivity, "CustomerCode", "") + "_" + mIMageNames;
            // Size in megabytes
            double size = new File(Uri.parse(CapturedImage.imgPath).getPath()).length() /
                    (1024.0 * 1024.0);
            // Files of 30 MB or more are refused: a 31,457,280-byte file gives exactly 30.0 and is
            // rejected, while one byte less is accepted.
            if (size < 30) {
                // Ids count from 1 in the order rows are added.
                viewLayout.setId(mBinding.flowLayoutUploadDocument.getChildCount() + 1);
                viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        String mStrMsg = getResources().getString(R.string.msg_confirm_remove_img);
                        CM.showPopupDialogYesNo(mActivity, mStrMsg, new OnDialogListener() {
                            @Override
                            public void onOkClick() {
                                // Confirmed removal drops the row, and with it the file from both
                                // the count and the upload list, and clears the current path.
                                captureImagePath = "";
                                mBinding.flowLayoutUploadDocument.removeView(v);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });

                    }
                });
                // Uses contains on the path, so jpg, jpeg and png files get a thumbnail loaded by
                // the image loader and every other type gets a file-type icon from CM.
                if (CapturedImage.imgPath.contains(CV.EXTENSION_JPG) || CapturedImage.imgPath.contains(CV.EXTENSION_JPEG) || CapturedImage.imgPath.contains(".png")) {
                    NativeApp.imageLoader.displayImage("file:" + fileimpath + CapturedImage.imgPath, CapturedImage);
                } else {
                    CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, CapturedImage.imgPath, CapturedImage);

                }

                // A 10dp left margin separates the rows inside the flow layout.
                int mmargin = (int) getResources().getDimension(R.dimen.margin_10dp);
                KcsFlowLayout.LayoutParams cvLayoutParams1 = new KcsFlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cvLayoutParams1.setMargins(mmargin, 0, 0, 0);
                mBinding.flowLayoutUploadDocument.addView(viewLayout, cvLayoutParams1);
            } else {
                CM.showDialogMessageOK(mActivity, getResources().getString(R.string.maxFileSizeDocument), null);
            }
        }
    }

    /**
     * Progress callbacks only log ids and byte counts; state changes are ignored.
     */
    private class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {
            Toast.makeText(mActivity, "Download error", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            Log.d("AWS", "onProgressChanged: id " + id);
            Log.d("AWS", "onProgressChanged: bytesTotal " + bytesTotal);
            Log.d("AWS", "onProgressChanged: bytesCurrent " + bytesCurrent);
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
        }
    }

    /**
     * Starts one asynchronous upload; the call returns at once and nothing here waits for or
     * checks completion.
     */
    private void UploadFileOnAWS(String result) {
        if (result == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
            return;
        }

        File file = new File(result);

        // Bucket name for the upload call.
        String testkey = "carelinkmobile/Document";

        // The object key is the customer code, an underscore, then the file's own name, and the
        // object is stored with public-read access.
        TransferObserver observer = mAWSTransferUtility.upload(
                testkey,     // The bucket to upload to
                CM.getSp(mActivity, "CustomerCode", "") + "_" + file.getName(),    // The key for the uploaded object
                file,       // The file where the data to upload exists
                CannedAccessControlList.PublicRead     // Access control for the uploaded object
        );

        String keyName = observer.getKey();
        String absoFilePath = observer.getAbsoluteFilePath();
    }
    //endregion

    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        // Encodes as JPEG at quality 100 into an in-memory buffer.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Walks the rows in layout order, starting an S3 upload for each, and builds the name list
     * sent to the server; it also sets mImageCount, so it must run before the add-document call
     * reads that count.
     */
    private String getImagesPathIntoCommaSapreted() {
        String mStrImagesPath = "";
        int mTotalCount = mBinding.flowLayoutUploadDocument.getChildCount();
        mImageCount = mTotalCount;
        if (mTotalCount > 0) {
            for (int i = 0; i < mTotalCount; i++) {
                // Every child added in onActivityResult is an inflated row holding the attach
                // image view.
                KcsLinearLayout mlnrImage = (KcsLinearLayout) mBinding.flowLayoutUploadDocument.getChildAt(i);
                KcsImageView mImageView = (KcsImageView) mlnrImage.findViewById(R.id.row_document_img_attach);
                mStrImagesPath += mImageView.imgPathBytrArry + ",";
                if (i == 0) {
                    mImagePathByte1 = mImageView.imgPath;
                }
                if (i == 1) {
                    mImagePathByte2 = mImageView.imgPath;
                }
                if (i == 2) {
                    mImagePathByte3 = mImageView.imgPath;
                }
                if (i == 3) {
                    mImagePathByte4 = mImageView.imgPath;
                }
                if (i == 4) {
                    mImagePathByte5 = mImageView.imgPath;
                }
                UploadFileOnAWS(mImageView.imgPath);
            }
        }
        // Drops only the final comma: "a_x.jpg,a_y.pdf," becomes "a_x.jpg,a_y.pdf", and no rows
        // gives "".
        return mStrImagesPath.replaceAll(",$", "");
    }

    //region Google Analytics
    @Override
    protected void onStart() {
        // Activity start and stop are reported to Google Analytics in pairs.
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    //endregion

    //region Date selection
    private void updateLabel() {
        // Same day/month/year pattern that datePickerDialog splits and webcallSetDocumentAdd
        // converts; Locale.US keeps the digits plain so the parsing works.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mBinding.edtDocumentDate.setText(sdf.format(calendar.getTime()));
    }

    private void datePickerDialog(AppCompatEditText editText) {
        // Opens on the calendar's date, which is today until a date has been confirmed.
        final DatePickerDialog dpd = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, date,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        final DatePicker datePicker = dpd.getDatePicker();

        // Cancel clears the flag so a later listener call cannot apply a date.
        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkayClicked = false;
                        }
                    }
                });

        // The flag is set before the listener is called directly with the picker's values, so the
        // listener applies them.
        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isOkayClicked = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker myDatePicker = dpd.getDatePicker();
                            date.onDateSet(myDatePicker, myDatePicker.getYear(),
                                    myDatePicker.getMonth(),
                                    myDatePicker.getDayOfMonth());
                        }
                    }
                });

        // Future dates are blocked by default.
        datePicker.setMaxDate(System.currentTimeMillis());
        // When isMaxDate is set, the date already in the field becomes the cap instead; a parse
        // failure is logged and the cap stays at today.
        if (isMaxDate) {
            try {
                String maxDate = mBinding.edtDocumentDate.getText().toString().trim();
                if (!TextUtils.isEmpty(maxDate)) {
                    datePicker.setMaxDate(CM.convertIntoMiliSecond(maxDate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Field text in day/month/year form is split on slashes; the month is reduced by one
        // because the picker counts months from 0, so "04" becomes 3.
        if (!editText.getText().toString().equals("")) {
            String[] date = editText.getText().toString().split("/");
            datePicker.init(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]), dpd);
        }
        // Not cancelable, so only the two buttons close it; the title feature is requested before
        // show.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }
    //endregion

    //region  Selection image and open camera
    private void openCamera() {

        // Asks for camera and storage access; the source dialog opens only once both are granted,
        // either now or after the permission result calls openCamera again.
        applyMarshmallowPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new String[]{"Access Camera", "Write Storage"}, REQ_CODE_ASK_PERMISSION, new OnPermissionAlreadyGrant() {
                    @Override
                    public void onPermssionAlreadyGranted() {
                        DialogAttachment();
                    }
                });
    }

    /**
     * Each of the three choices sets the two source flags before launching, and onActivityResult
     * reads them to pick its branch.
     */
    public void DialogAttachment() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_documentattachment);
        dialog.setCanceledOnTouchOutside(false);
        KcsTextView txtCamera = (KcsTextView) dialog.findViewById(R.id.dialog_selectattachment_txtcamera);
        KcsTextView txtImage = (KcsTextView) dialog.findViewById(R.id.dialog_selectattachment_txtImage);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.dialog_header_imgclose);
        KcsTextView txtFile = (KcsTextView) dialog.findViewById(R.id.dialog_document_textview);
        txtCamera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isFromCamera = true;
                isFromFile = true;
                dialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output file path is chosen before launch and kept in captureImagePath, which
                // onSaveInstanceState preserves.
                captureImagePath = CM.getCaptureImageDocumentPath(mActivity);
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ViewDocumentAddBase.this, getPackageName() + ".provider", new File(captureImagePath)));
                intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startActivityForResult(intent, REQUEST_FROM_CAMERA);
            }
        });

        //region txtImage action
        txtImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromCamera = false;
                isFromFile = true;
                dialog.dismiss();
                PackageManager packageManager = mActivity.getPackageManager();
                // Gallery pick limited to images, with the MIME list also supplied as an extra.
                final Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI).putExtra(Intent.EXTRA_MIME_TYPES, imageExtension).setType("image/*");
                // Launches only if at least one installed app can handle the intent, otherwise
                // explains that no app is available.
                if (packageManager.queryIntentActivities(intent, 1).size() > 0) {
                    mActivity.startActivityForResult(intent, REQUEST_FROM_GALLERY);
                } else {
                    CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.msg_noappinstalltoselectattachment), false);
                }
            }
        });
        //endregion

        //region txtFile action
        txtFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromCamera = true;
                isFromFile = false;
                dialog.dismiss();
                PackageManager packageManager = mActivity.getPackageManager();
                final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, imageExtension).setType("application/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                if (packageManager.queryIntentActivities(intent, 1).size() > 0) {
                    mActivity.startActivityForResult(intent, REQUEST_FROM_FILEMANAGER);
                } else {
                    CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.msg_noappinstalltoselectattachment), false);
                }
            }
        });
        //endregion


        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads the stored customer code and organisation id, builds the upload list (starting the S3
     * uploads), converts the date and sends the form in one request.
     */
    private void webcallSetDocumentAdd() {
        VolleyIntialization volley;
        try {
            volley = new VolleyIntialization(mActivity, true, true);
            String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            String regId = (String) CM.getSp(mActivity, "OrgId", "");

            String strImagePathSendToServer = getImagesPathIntoCommaSapreted();
            String document_name = mBinding.edtDocumentName.getText().toString().trim();
            String document_description = mBinding.edtDocumentDescription.getText().toString().trim();
            // Turns the field's day/month/year text into year, short month name and day.
            String document_date = CM.converDateFormate("dd/MM/yyyy", "yyyy-MMM-dd", mBinding.edtDocumentDate.getText().toString().trim());
            String str_category_name = mBinding.spDocumentCategory.getSelectedItem().toString();
            // "1" is used only when the category name is empty; otherwise the id is looked up by
            // name in the category table.
            String category_id = "1";
            if (!TextUtils.isEmpty(str_category_name) && str_category_name != null) {
                int strCategoryId = Tbl_DocumentCategory.SelectCategoryId(str_category_name);
                category_id = Integer.toString(strCategoryId);
            }
            String mStrCurrentDate = CM.getCurrentDate("yyyy-MMM-dd");
            // The document name plus ".png" is sent as a file-name field whatever the attachment
            // types are.
            WebService.SetAddDocument(volley, strCustomerCode, category_id, document_name, document_date, document_name + ".png", mStrCurrentDate, Integer.toString(mImageCount), document_description, strImagePathSendToServer, isFromOther, isCardId,
                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            // Late responses after the user has left are dropped.
                            if (isFinishing()) return;
                            KcsLog.i("DocumentWebCalls", response);
                            getResponseForSetDocument(response);
                        }

                        @Override
                        public void onVollyError(String result) {
                            KcsLog.i("DocumentWebCalls", result);
                            CM.showPopupCommonValidation(mActivity, result, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Fail" status shows the server's ErrorText; anything else is parsed, and returned
     * documents are cached before the screen closes.
     */
    private void getResponseForSetDocument(String result) {
        String mStrSetStatus = CM.getValueFromJson("Status", result);
        String mStrErrorTxt = CM.getValueFromJson("ErrorText", result);
        if (mStrSetStatus.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, mStrErrorTxt, false);
        } else {
            try {
                final Model_Main mList = CM.JsonParse(new Model_Main(), result);
                if (mList.mListDisplayDocumentList != null && mList.mListDisplayDocumentList.size() > 0) {
                    Tbl_Document.Insert(mList.mListDisplayDocumentList);
                }

                // Public static flag set to "yes" just before finishing; it is not reset in this
                // class.
                ViewDocumentAddBase.mFromDocumentAdd = "yes";
                finish();
            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }
    //endregion

    private final int REQ_CODE_ASK_PERMISSION = 101;

    /**
     * Card markers read from the launching intent; each defaults to empty so setDocumentType
     * treats a missing extra as a plain entry.
     */
    private String argumentsVaccination = "";
    private String argInsuranse = "";
    private String argExpense = "";
    /**
     * Sent with the add request; true whenever a card marker preset the category.
     */
    private boolean isFromOther = false;

    //region Image search in gallery
    private String[] imageExtension = new String[]{"image/jpg", "image/png", "image/jpeg", "application/pdf", "image/gif", "image/gif",
            "application/vnd.ms-powerpoint", "application/msword", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
    /**
     * Allowed extensions, dot included and lowercase, from R.array.extensions; filled in onCreate.
     */
    private List<String> checkExtension;
    //endregion

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the camera-and-storage request is handled here; other codes go to the superclass.
        switch (requestCode) {
            case REQ_CODE_ASK_PERMISSION: {

                // Both keys are prefilled so perms.get never returns null and unboxes without
                // error when a permission is missing from the results; the granted results then
                // overwrite them.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for CAMERA and WRITE_EXTERNAL_STORAGE
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // calling camera
                    openCamera();
                } else {
                    // Permission Denied
                    deniedSettingMessage(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * When CM.checkNeverAskAgainList returns a positive count only a toast is shown; otherwise a
     * dialog offers to open the app's settings.
     */
    private void deniedSettingMessage(String[] permissions) {
        int isNeverCheck = CM.checkNeverAskAgainList(this, permissions);
        if (isNeverCheck > 0) {
            Toast.makeText(this, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
        } else {
            CM.showDialogMessageOKCancel(mActivity, getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CM.goToSettings(mActivity);
                }
            });
        }
    }

    /**
     * CM.addPermission is called for each permission with the shared list, and names are collected
     * wherever it returns false; a non-empty list means a request is needed, and an empty one runs
     * the callback at once.
     */
    public void applyMarshmallowPermission(String[] permissions, String[] permissionName, final int requestCode, OnPermissionAlreadyGrant onPermissionAlreadyGrant) {
        final List<String> permissionsList = new ArrayList<String>();
        List<String> permissionsName = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (!CM.addPermission(mActivity, permissionsList, permissions[i]))
                permissionsName.add(permissionName[i]);
        }
        /*----if permission not available then-----*/
        if (permissionsList.size() > 0) {
            // With names to show, the request waits for OK on a dialog listing them, such as "You
            // need to grant access to Access Camera, Write Storage".
            if (permissionsName.size() > 0) {
                String message = "You need to grant access to " + permissionsName.get(0);
                for (int i = 1; i < permissionsName.size(); i++) {
                    message = message + ", " + permissionsName.get(i);
                }
                CM.showDialogMessageOKCancel(mActivity, message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]),
                                        requestCode);
                            }
                        });
                return;
            }
            // No names collected, so the request is made without an explanation.
            ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]),
                    requestCode);
            return;
        }

        // Reached only when nothing needs requesting; a null callback is skipped.
        if (onPermissionAlreadyGrant != null) {
            onPermissionAlreadyGrant.onPermssionAlreadyGranted();
        }
    }
    //endregion

}
