/*
 * Gson-mapped test record with template, doctor, hospital, paging and status strings, plus a
 * nested list of lab report rows read from the same JSON object.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_GetTestInformation
{
@SerializedName("id")
public String id;

@SerializedName("customerCode")
public String customerCode;

@SerializedName("testDate")
public String testDate;

@SerializedName("doctorName")
public String doctorName;

@SerializedName("HospitalName")
public String HospitalName;

@SerializedName("orgId")
public String orgId;

@SerializedName("templateId")
public String templateId;

@SerializedName("templateName")
public String templateName;

@SerializedName("PageCount")
public   String PageCount;

@SerializedName("DocId")
public   String DocId;

@SerializedName("TemplateDescription")
public   String TemplateDescription;

@SerializedName("HeaderImg")
public   String HeaderImg;

@SerializedName("PendingStatus")
public   String PendingStatus;

@SerializedName("RowNum")
public   String RowNum;

@SerializedName("TotalRecords")
public   String TotalRecords;

@SerializedName("ImageDocument")
public   String ImageDocument;

/**
 * The key GetTemplateParameterValueByTemplateIdResult holds an array of Model_GetLabReport
 * objects. Because the list starts empty, an absent key leaves an empty list rather than null.
 */
@SerializedName("GetTemplateParameterValueByTemplateIdResult")
public ArrayList<Model_GetLabReport> mListLabReport=new ArrayList<Model_GetLabReport>();
}
