-- Base schema of the app database (HConnect.sqlite), run by NativeApp at every start before
-- CM.DBAlterTable(). One table per com.health.database.Tbl_* class whose table DBAlterTable does
-- not create itself; the columns DBAlterTable adds later (ALTER TABLE ... ADD COLUMN) are left out
-- here so that it brings the tables up to date. Values are kept as text, as the Tbl_* classes
-- write them, except where a class reads or orders a column as a number.

CREATE TABLE IF NOT EXISTS AboutHConnect_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Header VARCHAR, Title VARCHAR, Description VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Allergy_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, Id VARCHAR, Severity VARCHAR, PageCount VARCHAR, Allergy VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS EmergencyContact_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id VARCHAR, relation VARCHAR, firstName VARCHAR, mobile VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS GetTopMessage_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId VARCHAR, message VARCHAR, unreadMessageCount VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS HealthCalculator_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, customerCode VARCHAR, height VARCHAR, weight VARCHAR, bodyMassIndex VARCHAR, waisttoHeightRatio VARCHAR, bodyAdiposityIndex VARCHAR, waist VARCHAR, hips VARCHAR, activilyStatus VARCHAR, orgId VARCHAR, createdBy VARCHAR, date VARCHAR, pageCount VARCHAR, calorie VARCHAR, basicMetabolicRate VARCHAR, idealBodyWeigth VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS HealthProblemInfo_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, ProblemList VARCHAR, StartDate VARCHAR, EndDate VARCHAR, Chronic VARCHAR);

CREATE TABLE IF NOT EXISTS HealthProblemList_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ProblemList VARCHAR);

CREATE TABLE IF NOT EXISTS HealthTips_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Header VARCHAR, Title VARCHAR, Description VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS LabOrderTest_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Ser_TranId INTEGER, CreatedSerName VARCHAR);

CREATE TABLE IF NOT EXISTS LabReport_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id VARCHAR, parameterName VARCHAR, result VARCHAR, templateId VARCHAR, parameterId VARCHAR, templateName VARCHAR, hospitalImgPath VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS MedicalCondition_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, Id VARCHAR, MedicationName VARCHAR, Dose VARCHAR, DoseUnit VARCHAR, Frequency VARCHAR, Strength VARCHAR, strengthUnit VARCHAR, IntakeMethod VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Medication_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, id VARCHAR, medicalCondtion VARCHAR, acuteChronicType VARCHAR, aboutMe VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS MedicationName_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, MedicationName VARCHAR);

CREATE TABLE IF NOT EXISTS MedicationType_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, DignosisName VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Notification_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, message VARCHAR, userId VARCHAR, deviceId VARCHAR, date VARCHAR, id VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS PersonalProfile_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, firstName VARCHAR, lastName VARCHAR, mobile VARCHAR, postalAddress VARCHAR, dOB VARCHAR, bloodGroup VARCHAR, insuranceName VARCHAR, policyId VARCHAR, aboutMe VARCHAR, FileName VARCHAR, gender VARCHAR, followUp VARCHAR, modifieddate VARCHAR);

-- Tbl_Report lists rows "Order By id DESC": id is numeric
CREATE TABLE IF NOT EXISTS Report_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, id INTEGER, templateName VARCHAR, HospitalName VARCHAR, customerCode VARCHAR, templateId VARCHAR, testDate VARCHAR, DocId VARCHAR, doctorName VARCHAR, TotalRecords VARCHAR, PendingStatus VARCHAR, orgId VARCHAR, ImageDocument VARCHAR, PageCount VARCHAR, HeaderImg VARCHAR, PdfurlByPatientId VARCHAR);

CREATE TABLE IF NOT EXISTS ReportDate_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, PatientDate VARCHAR, testDate VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS StepCount_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Date VARCHAR, StepCount INTEGER, SyncFlag VARCHAR);

-- Tbl_Surgery reads Id and NoOfDays with getInt
CREATE TABLE IF NOT EXISTS SetSurgery_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, SurgeryName VARCHAR, SurgeryDate VARCHAR, SurgeryTypeId VARCHAR, SurgeryType VARCHAR, PostSurgeryComplication VARCHAR, NoOfDays INTEGER, Comments VARCHAR);

CREATE TABLE IF NOT EXISTS SurgeryType_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, SurgeryType VARCHAR);
