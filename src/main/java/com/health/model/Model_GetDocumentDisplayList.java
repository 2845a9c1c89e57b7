/*
 * Gson-mapped document entry combining name, two paths, customer details, date, description and
 * numeric ids for category, examination and round.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetDocumentDisplayList
{
    @SerializedName("Id")
    public   int   Id;
    @SerializedName("DocumentName")
    public   String   DocumentName;
    /**
     * FilePath and AwsPath are separate keys, and this class stores both without choosing between
     * them.
     */
    @SerializedName("FilePath")
    public   String   FilePath;
    @SerializedName("AwsPath")
    public   String   AwsPath;
    @SerializedName("CustomerId")
    public   int   CustomerId;
    @SerializedName("CustomerName")
    public   String   CustomerName;
    @SerializedName("CustomerCode")
    public   String    CustomerCode;
    @SerializedName("DocumentDate")
    public   String    DocumentDate;
    @SerializedName("Description")
    public   String    Description;
    /**
     * The numeric ids are primitive ints, so missing keys read as 0.
     */
    @SerializedName("CategoryId")
    public   int    CategoryId;
    @SerializedName("ExaminationId")
    public   int    ExaminationId;
    @SerializedName("RoundId")
    public   int    RoundId;
    @SerializedName("Category")
    public   String   Category;

}
