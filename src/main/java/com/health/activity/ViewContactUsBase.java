/*
 * Contact screen that wires rows of the act_contact_us layout to actions: three phone numbers
 * placed as direct calls, a chat icon that first saves a fixed contact and then opens a chat, a
 * mail compose intent and a website link. It also sends one analytics screen view when created.
 * Calls and the chat path go through applyMarshmallowPermission, which either runs the action at
 * once when nothing needs requesting or asks the system, after which onRequestPermissionsResult
 * re-enters phoneCall or addContact. mNumber carries the tapped number across that round trip, and
 * refusals end in deniedSettingMessage, which shows a toast or offers the app settings.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.interfaceimpl.OnPermissionAlreadyGrant;
import com.health.utils.CM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewContactUsBase extends Activity {

    // region Constants
    private final int REQ_CODE_ASK_PERM_PHONE_CALL = 1112;
    /**
     * Request codes that tell onRequestPermissionsResult which flow to resume; the two values must
     * differ so each result reaches its own case.
     */
    private final int REQ_CODE_ASK_PERM_WRITE_CONTACT = 2224;
    // endregion

    // region Initialization
    Activity mThisActivity;
    /**
     * Number picked by the last call row tap; onRequestPermissionsResult reads it to place the
     * call once CALL_PHONE is granted, so each row sets it before calling phoneCall.
     */
    String mNumber;
    /**
     * Fetched in init from the application object and used for the single screen view hit.
     */
    Tracker tracker;
    // endregion

    // region Methods

    // region Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_contact_us);
        mThisActivity = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    // endregion

    // region Private
    private void init() {
        // All six views are looked up in the layout set in onCreate, so init must run after
        // setContentView or these lookups return null.
        RelativeLayout relativeLayout_Call = (RelativeLayout) findViewById(R.id.relativeLayout_callus);
        RelativeLayout relativeLayout_Call2 = (RelativeLayout) findViewById(R.id.relativeLayout_callus_2);
        RelativeLayout relativeLayout_Call3 = (RelativeLayout) findViewById(R.id.relativeLayout_callus_3);
        ImageView imageview_whatsapp = (ImageView) findViewById(R.id.imageview_whatsapp);
        RelativeLayout relativeLayout_Email = (RelativeLayout) findViewById(R.id.relativeLayout_email);
        RelativeLayout relativeLayout_website = (RelativeLayout) findViewById(R.id.relativeLayout_website);

        relativeLayout_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each call row differs only in the string resource it copies into mNumber;
                // phoneCall also gets that value directly for the path where the permission is
                // already held.
                mNumber = getResources().getString(R.string.contact_no);
                phoneCall(mNumber);
            }
        });

        relativeLayout_Call2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumber = getResources().getString(R.string.contact_no_2);
                phoneCall(mNumber);
            }
        });

        relativeLayout_Call3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumber = getResources().getString(R.string.contact_no_3);
                phoneCall(mNumber);
            }
        });

        imageview_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the contact needs WRITE_CONTACTS, and looking for it first READ_CONTACTS;
                // addContact runs immediately only when both are already held.
                applyMarshmallowPermission( new String[] {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, new String[] {"Access Write Contact", "Access Read Contact"}, REQ_CODE_ASK_PERM_WRITE_CONTACT, new OnPermissionAlreadyGrant() {
                    @Override
                    public void onPermssionAlreadyGranted() {
                        // Runs here only when nothing needs requesting; otherwise addContact is
                        // reached later from onRequestPermissionsResult.
                        addContact();
                    }
                });
            }
        });

        relativeLayout_Email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMail();
            }
        });

        relativeLayout_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The site address comes from a string resource and is opened through goToUrl.
                String uri = getResources().getString(R.string.website_sun);
                goToUrl(uri);
            }
        });

        // Obtain the shared Tracker instance.
        NativeApp application = (NativeApp) getApplication();
        // The cast requires the application class to be NativeApp, otherwise a ClassCastException
        // is thrown here.
        tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);

        tracker.setScreenName("Clinic_Contact Us");
        // One screen view hit is sent each time init runs, which is once per onCreate, including
        // each recreation of the activity.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Places a direct call through ACTION_CALL. When CALL_PHONE is held the callback fires at
     * once; when not, the system request runs and onRequestPermissionsResult calls this method
     * again with mNumber, so the second pass finds the permission held and dials. Example: tapping
     * the second row without the permission stores contact_no_2 in mNumber, the grant brings it
     * back here, and the intent data becomes tel: followed by that number.
     */
    private void phoneCall(final String number) {
        // Ask for the permission
        applyMarshmallowPermission(new String[] {Manifest.permission.CALL_PHONE},
                new String[] {"Access Phone Call"},
                REQ_CODE_ASK_PERM_PHONE_CALL, new OnPermissionAlreadyGrant() {
            @Override
            public void onPermssionAlreadyGranted() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + number));
                // Checked again before startActivity because ACTION_CALL throws a
                // SecurityException without CALL_PHONE; this check only guards the call and never
                // asks.
                if (ActivityCompat.checkSelfPermission(mThisActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    mThisActivity.startActivity(callIntent);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each case resolves its permission from the returned arrays, resumes its action on a
        // grant or explains the refusal; codes this class did not issue go to the superclass.
        switch (requestCode) {
            case REQ_CODE_ASK_PERM_PHONE_CALL: {
                // Initialize the map with the permission as denied
                Map<String, Integer> perms = new HashMap<>();
                // Pre-seeding DENIED means an empty result, as when the request is interrupted,
                // takes the denied branch instead of unboxing a null from the map.
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check the permission
                if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    phoneCall(mNumber);
                } else {
                    // Permission Denied
                    deniedSettingMessage(new String[]{Manifest.permission.CALL_PHONE});
                }
            }
            break;
            case REQ_CODE_ASK_PERM_WRITE_CONTACT: {
                // Initialize the map with the permission as denied
                Map<String, Integer> perms = new HashMap<>();
                // Only WRITE_CONTACTS decides this branch; the READ_CONTACTS result is stored in
                // the map but not consulted.
                perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_DENIED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check the permission
                if (perms.get(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    addContact();
                } else {
                    // Permission Denied
                    deniedSettingMessage(new String[]{Manifest.permission.WRITE_CONTACTS});
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Chooses between two refusal responses by the count CM.checkNeverAskAgainList returns for
     * these permissions: above zero gives a short toast, zero gives an OK/Cancel dialog whose OK
     * opens the app settings through CM.goToSettings.
     */
    private void deniedSettingMessage(final String[] neededPermissions) {
        if (CM.checkNeverAskAgainList(this, neededPermissions) > 0) {
            Toast.makeText(ViewContactUsBase.this, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
        } else {
            CM.showDialogMessageOKCancel(mThisActivity, ViewContactUsBase.this.getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CM.goToSettings(mThisActivity);
                }
            });
        }
    }

    /**
     * Parses the string as given and starts ACTION_VIEW directly, without a chooser or a catch, so
     * a device with no handler for the URI raises ActivityNotFoundException.
     */
    private void goToUrl(String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    /**
     * Builds a send intent with one fixed recipient, empty subject and body and an image/png type,
     * aims it by setClassName at one compose activity, and wraps it in a chooser titled Select
     * Email Client.
     */
    private void doMail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("image/png");
        emailIntent.setClassName("com.google.android.gm",
                "com.google.android.gm.ComposeActivityGmail");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"contact@clinic.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        startActivity(Intent.createChooser(emailIntent, "Select Email Client"));
    }

    /**
     * Adds one raw contact with a display name and a mobile number, unless a contact already holds
     * that number, then opens a WhatsApp chat with that number.
     */
    private void addContact() {
        // The chat number is the third call row's number, so the saved contact and the chat target
        // always match that row.
        String whatsappNumber = getResources().getString(R.string.contact_no_3);

        // The lookup URI takes the number as a URI-encoded path segment so characters such as a
        // plus sign or spaces survive; only the _ID column is fetched because only existence
        // matters.
        Cursor saved = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(whatsappNumber)), new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
        if (saved != null) {
            // Any matching row counts as saved; the cursor is closed before branching so neither
            // path leaves it open, and a null cursor falls through to the insert.
            boolean isSaved = saved.moveToFirst();
            saved.close();
            if (isSaved) {
                openWhatsappContact(whatsappNumber);
                return;
            }
        }

        ArrayList<ContentProviderOperation> contact = new ArrayList<>();

        // Operation 0 creates the raw contact with no account type or name, and every later
        // operation depends on its generated id.
        contact.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // Both data rows use a back reference to index 0 to take the id produced by the raw
        // contact insert, so that insert must stay first in the list.
        contact.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "DiagnosticCentre")
                .build());

        // The phone row is added only for a non-null number; without it the contact would hold a
        // name only.
        if(whatsappNumber != null) {
            contact.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, whatsappNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            // On success the chat opens; any exception from the batch is printed and nothing
            // opens, with no message to the user.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, contact);
            openWhatsappContact(whatsappNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chat by sending ACTION_SENDTO with an smsto: URI restricted to one app package and
     * wrapped in a chooser with an empty title; any exception is printed and a not-installed toast
     * is shown.
     */
    void openWhatsappContact(String number) {
        try {
            Uri uri = Uri.parse("smsto:" + number);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(i, ""));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared gate for permission-protected actions. permissions and permissionsRatio are parallel
     * arrays, so permissionsRatio must be at least as long. CM.addPermission fills
     * permissionsList, and each false return adds the label at the same index to
     * permissionsNeeded. An empty permissionsList runs grant at once (skipped when grant is null);
     * otherwise the system request is made with RequestCode, behind a rationale dialog when any
     * labels were collected.
     */
    public void applyMarshmallowPermission(final String[] permissions, String[] permissionsRatio, final int RequestCode, final OnPermissionAlreadyGrant grant) {
        final List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        for(int i = 0; i < permissions.length; i++) {
            if (!CM.addPermission(mThisActivity, permissionsList, permissions[i]))
                permissionsNeeded.add(permissionsRatio[i]);
        }
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                // Need Rationale
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                CM.showDialogMessageOKCancel(mThisActivity,
                        message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is made only from the dialog's OK handler, so the
                                // action does not continue until the user confirms.
                                ActivityCompat.requestPermissions(mThisActivity, permissionsList.toArray(new String[permissionsList.size()]),
                                        RequestCode);
                            }
                        });
                return;
            }
            ActivityCompat.requestPermissions(mThisActivity, permissionsList.toArray(new String[permissionsList.size()]),
                    RequestCode);
            return;
        } else {
            // Only this branch runs the action synchronously; the other two return and resume from
            // onRequestPermissionsResult.
            if (grant != null) grant.onPermssionAlreadyGranted();
        }
    }
    // endregion

    // endregion
}
