-- Base schema of the app database (HConnect.sqlite), run by NativeApp at every start before
-- CM.DBAlterTable(). One table per com.health.database.Tbl_* class whose table DBAlterTable does
-- not create itself, and, in full, the tables whose shipped form has more columns than
-- DBAlterTable's CREATE TABLE gives them (DBAlterTable then finds them and skips its CREATE; they
-- keep its column types). The columns DBAlterTable adds later (ALTER TABLE ... ADD COLUMN) are
-- left out here so that it brings the tables up to date. Values are kept as text, as the Tbl_*
-- classes write them, except where a class reads or orders a column as a number. Column names
-- keep the case the Tbl_* classes read them by: cursors look names up case-sensitively.

CREATE TABLE IF NOT EXISTS AboutHConnect_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Header VARCHAR, Title VARCHAR, Description VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Allergy_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, Id VARCHAR, Severity VARCHAR, PageCount VARCHAR, Allergy VARCHAR, modifieddate VARCHAR);

-- DBAlterTable's columns plus BookAppointmentName and Flag (Tbl_Appointment; Flag holds a boolean,
-- read with getInt). MyNote, DoctorNote, Recommendation and EnableXRoomID come from DBAlterTable.
CREATE TABLE IF NOT EXISTS Appointment_Tbl (IsUpcoming VARCHAR, RowNum VARCHAR, AppointmentId VARCHAR, Name VARCHAR, Address VARCHAR, MobileNo VARCHAR, Date VARCHAR, Time VARCHAR, Reason VARCHAR, IsSetAlarm VARCHAR, AlarmDate VARCHAR, AlarmTime VARCHAR, BookAppointmentName VARCHAR, Flag INTEGER);

-- DBAlterTable's columns plus TemplateDescription (Tbl_Document.SelectTemplateDisc)
CREATE TABLE IF NOT EXISTS Document_Tbl (auto_id INTEGER PRIMARY KEY NOT NULL, Id INTEGER, CustomerId INTEGER, CustomerCode VARCHAR, CustomerName VARCHAR, Category VARCHAR, ExaminationId INTEGER, RoundId INTEGER, CategoryId INTEGER, DocumentDate VARCHAR, FilePath VARCHAR, DocumentName VARCHAR, Description VARCHAR, AwsPath VARCHAR, TemplateDescription VARCHAR);

CREATE TABLE IF NOT EXISTS EmergencyContact_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id VARCHAR, relation VARCHAR, firstName VARCHAR, mobile VARCHAR, modifieddate VARCHAR);

-- DBAlterTable's columns plus FileName (Tbl_Expenses)
CREATE TABLE IF NOT EXISTS Expenses_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, ExpenseIn VARCHAR, Amount VARCHAR, Date VARCHAR, OtherDetails VARCHAR, CustomerCode VARCHAR, FileName VARCHAR);

CREATE TABLE IF NOT EXISTS GetTopMessage_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId VARCHAR, message VARCHAR, unreadMessageCount VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS HealthCalculator_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, customerCode VARCHAR, height VARCHAR, weight VARCHAR, bodyMassIndex VARCHAR, waisttoHeightRatio VARCHAR, bodyAdiposityIndex VARCHAR, waist VARCHAR, hips VARCHAR, activilyStatus VARCHAR, orgId VARCHAR, createdBy VARCHAR, date VARCHAR, pageCount VARCHAR, calorie VARCHAR, basicMetabolicRate VARCHAR, idealBodyWeigth VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS HealthProblemInfo_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, ProblemList VARCHAR, StartDate VARCHAR, EndDate VARCHAR, Chronic VARCHAR);

CREATE TABLE IF NOT EXISTS HealthProblemList_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ProblemList VARCHAR);

CREATE TABLE IF NOT EXISTS HealthTips_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Header VARCHAR, Title VARCHAR, Description VARCHAR, modifieddate VARCHAR);

-- DBAlterTable's columns plus FileName (Tbl_Insurance)
CREATE TABLE IF NOT EXISTS Insurance_Tbl (auto_id INTEGER PRIMARY KEY NOT NULL, Id INTEGER, CustomerCode VARCHAR, InsuranceCompany VARCHAR, InsurancePlanName VARCHAR, InsurancePolicyNo VARCHAR, PaybackDetails VARCHAR, PremiumAmount VARCHAR, Frequency VARCHAR, ExpirationDate VARCHAR, NextPremiumDate VARCHAR, RowNum INTEGER, PremiumAlarmDate VARCHAR, PremiumAlarmTime VARCHAR, IsSetAlarm VARCHAR, FileName VARCHAR);

CREATE TABLE IF NOT EXISTS LabOrderTest_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Ser_TranId INTEGER, CreatedSerName VARCHAR);

CREATE TABLE IF NOT EXISTS LabReport_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id VARCHAR, parameterName VARCHAR, result VARCHAR, templateId VARCHAR, parameterId VARCHAR, templateName VARCHAR, hospitalImgPath VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS MedicalCondition_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, Id VARCHAR, MedicationName VARCHAR, Dose VARCHAR, DoseUnit VARCHAR, Frequency VARCHAR, Strength VARCHAR, strengthUnit VARCHAR, IntakeMethod VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Medication_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, id VARCHAR, medicalCondtion VARCHAR, acuteChronicType VARCHAR, aboutMe VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS MedicationName_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, MedicationName VARCHAR);

CREATE TABLE IF NOT EXISTS MedicationType_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, DignosisName VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS Notification_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, PageCount VARCHAR, message VARCHAR, userId VARCHAR, deviceId VARCHAR, date VARCHAR, id VARCHAR, modifieddate VARCHAR);

-- DBAlterTable's columns plus TimeSlot (Tbl_OrganizationName)
CREATE TABLE IF NOT EXISTS OrganizationName_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, OrganizationName VARCHAR, TimeSlot VARCHAR);

CREATE TABLE IF NOT EXISTS PersonalProfile_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, firstName VARCHAR, lastName VARCHAR, mobile VARCHAR, postalAddress VARCHAR, dOB VARCHAR, bloodGroup VARCHAR, insuranceName VARCHAR, policyId VARCHAR, aboutMe VARCHAR, FileName VARCHAR, gender VARCHAR, followUp VARCHAR, modifieddate VARCHAR);

-- Tbl_Report lists rows "Order By id DESC": id is numeric
CREATE TABLE IF NOT EXISTS Report_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, RowNum VARCHAR, id INTEGER, templateName VARCHAR, HospitalName VARCHAR, customerCode VARCHAR, templateId VARCHAR, testDate VARCHAR, DocId VARCHAR, doctorName VARCHAR, TotalRecords VARCHAR, PendingStatus VARCHAR, orgId VARCHAR, ImageDocument VARCHAR, PageCount VARCHAR, HeaderImg VARCHAR, PdfurlByPatientId VARCHAR);

CREATE TABLE IF NOT EXISTS ReportDate_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, PatientDate VARCHAR, testDate VARCHAR, modifieddate VARCHAR);

CREATE TABLE IF NOT EXISTS StepCount_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Date VARCHAR, StepCount INTEGER, SyncFlag VARCHAR);

-- Tbl_Surgery reads Id and NoOfDays with getInt
CREATE TABLE IF NOT EXISTS SetSurgery_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, SurgeryName VARCHAR, SurgeryDate VARCHAR, SurgeryTypeId VARCHAR, SurgeryType VARCHAR, PostSurgeryComplication VARCHAR, NoOfDays INTEGER, Comments VARCHAR);

CREATE TABLE IF NOT EXISTS SurgeryType_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id VARCHAR, SurgeryType VARCHAR);

-- DBAlterTable's columns plus the alarm and card columns of Tbl_Vaccination, named in lower case
-- as it reads them (alarmdate, alarmtime, issetalarm), and FileName
CREATE TABLE IF NOT EXISTS Vaccination_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, VaccinationFor VARCHAR, VaccinationName VARCHAR, VaccinationDetails VARCHAR, VaccinationLotNumber VARCHAR, TestDate VARCHAR, Notes VARCHAR, alarmdate VARCHAR, alarmtime VARCHAR, issetalarm VARCHAR, FileName VARCHAR);

-- DBAlterTable's columns plus AlarmDate and AlarmTime (Tbl_Vitals.SelectDateTime) and AppointmentId
-- and IsUpcoming (the where clauses of Tbl_Vitals.deleteAppointmentId/deleteAppointmentUpcomingFlag)
CREATE TABLE IF NOT EXISTS Vitals_Tbl (auto_Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Id INTEGER, BloodPressureSystolic VARCHAR, BloodPressureDiaStolic VARCHAR, PositionofBloodPressure VARCHAR, PulseRateLocation VARCHAR, TestDate VARCHAR, BodyTempCel VARCHAR, BodyTempFer VARCHAR, PulseRate VARCHAR, RateofBreathing VARCHAR, AlarmDate VARCHAR, AlarmTime VARCHAR, AppointmentId VARCHAR, IsUpcoming VARCHAR);
