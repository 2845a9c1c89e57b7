/*
 * Builds the S3 transfer client for file uploads and downloads. getTransferUtility wraps a new
 * anonymous S3 client and ties it to the application context. The client is pointed at an override
 * endpoint when the system property is set.
 */
package com.amazon;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * Amazon S3 access for the documents and reports. The screens name their own buckets
 * ("bucket/folder") in each upload or download.
 */
public class Util {

    /**
     * When set (e.g. "http://127.0.0.1:9000"), S3 requests go to this endpoint with path-style
     * addressing instead of Amazon's.
     */
    private static final String PROPERTY_S3_ENDPOINT = "s3.endpoint";

    /**
     * An S3 client without credentials (requests are not signed): the buckets hold the files
     * as public-read objects (uploads use CannedAccessControlList.PublicRead).
     */
    private static AmazonS3Client getS3Client() {
        AmazonS3Client s3 = new AmazonS3Client(new AnonymousAWSCredentials());
        // Read on every call, so a property set after start applies to the next TransferUtility
        // built; an unset or empty value keeps the default Amazon endpoint.
        String endpoint = System.getProperty(PROPERTY_S3_ENDPOINT);
        if (!TextUtils.isEmpty(endpoint)) {
            s3.setEndpoint(endpoint);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3;
    }

    /**
     * A TransferUtility over {@link #getS3Client()}; its transfers run in the TransferService
     * declared in the manifest.
     */
    public static TransferUtility getTransferUtility(Context context) {
        // Built new on each call and given the application context, so the utility keeps no
        // reference to the calling activity.
        return TransferUtility.builder()
                .s3Client(getS3Client())
                .context(context.getApplicationContext())
                .build();
    }
}
