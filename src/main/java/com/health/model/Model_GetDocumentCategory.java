/*
 * Gson-mapped category with a name and an int id that reads 0 when absent.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

public class Model_GetDocumentCategory
{
@SerializedName("Id")
public int Id;
@SerializedName("Category")
public   String Category;
}
