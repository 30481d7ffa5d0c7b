/*
 * Builds the JSON body for saving a loan application from one of three in-app loan forms. Each
 * static factory takes a filled HomeLoan, PersonalLoan or VehicleLoan, creates a fresh instance,
 * copies the form values across, and fills the remaining fields with fixed codes, zeros or empty
 * strings. As a result, the object goes out with almost every key present. Gson reads the
 * @SerializedName keys when the object is serialized. The factories share no state beyond the
 * GREATER_THAN_TEN constant and the booleanToString helper. crmLeadId and onleLeadId are public
 * and left for the caller to assign after a factory returns.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.data.model.PersonalLoan;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;

public class ApplyLoanSaveRequest
{
    /**
     * This is the exact tenure-year text that getFromVehicleLoan replaces with "11" before
     * sending; other text such as "4" passes through as is. equals is called on the form value, so
     * a null tenure year throws NullPointerException. The home and personal factories do not apply
     * this mapping.
     */
    private static final String GREATER_THAN_TEN = ">10";

    /**
     * Fixed to "12" by each of the three factories.
     */
    @Expose
    @SerializedName("source_value")
    private String sourceValue;

    /**
     * Copied from the form's getUnitCode in each factory.
     */
    @Expose
    @SerializedName("unit_code")
    private String unitCode;

    /**
     * Fixed to "2" in each factory.
     */
    @Expose
    @SerializedName("data_source")
    private String dataSource;

    @Expose
    @SerializedName("lead_name")
    private String leadName;

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("other_contact_number")
    private String otherContactNumber;

    /**
     * Only getFromPersonalLoan derives this from the form, through booleanToString; the home and
     * vehicle factories send "0".
     */
    @Expose
    @SerializedName("is_salaried")
    private String isSalaried;

    @Expose
    @SerializedName("lead_designation_id")
    private String leadDesignationId;

    /**
     * Fixed per factory: "8" for home, "7" for personal and "10" for vehicle loans, whereas
     * productId is "1" in all three.
     */
    @Expose
    @SerializedName("project_id")
    private String projectId;

    /**
     * This field and status are both set to "1" by each factory.
     */
    @Expose
    @SerializedName("lead_stage")
    private String leadStage;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("salutation")
    private String salutation;

    /**
     * Each factory falls back to "0" when the form's customer id is null; an empty string is
     * copied as is.
     */
    @Expose
    @SerializedName("customerid")
    private String customerid;

    @Expose
    @SerializedName("state_id")
    private String stateId;

    @Expose
    @SerializedName("district_id")
    private String districtId;

    /**
     * getFromHomeLoan sends the form's city both here and in locationId. getFromPersonalLoan puts
     * the city only in locationId and sends "0" here. getFromVehicleLoan sends "0" in both.
     */
    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("pin_code")
    private String pinCode;

    /**
     * Sent empty when the form's email is null or equals "Email ID" ignoring case, so input such
     * as "email id" is sent as "". Otherwise the value is copied unchanged.
     */
    @Expose
    @SerializedName("customer_email")
    private String customerEmail;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("residence_type")
    private String residenceType;

    @Expose
    @SerializedName("dob")
    private String dob;

    /**
     * The home factory sends "0" for both inhabit-period fields. The personal factory copies them
     * raw, and the vehicle factory copies them after turning a ">10" year into "11".
     */
    @Expose
    @SerializedName("inhabit_period_years")
    private String inhabitPeriodYears;

    @Expose
    @SerializedName("inhabit_period_months")
    private String inhabitPeriodMonths;

    @Expose
    @SerializedName("monthly_salary")
    private String monthlySalary;

    /**
     * Holds "1" or "0" from booleanToString in every factory, taken from the applicant's PAN flag.
     */
    @Expose
    @SerializedName("is_pan_available")
    private String isPanAvailable;

    @Expose
    @SerializedName("salary_disbursed_thru")
    private String salaryDisbursedThru;

    @Expose
    @SerializedName("landmark")
    private String landmark;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("is_ownership_proof_available")
    private String isOwnershipProofAvailable;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("company_name")
    private String companyName;

    /**
     * Copied from getEmployerCategory in the home and vehicle factories and from
     * getTypeOfEmployment in the personal factory.
     */
    @Expose
    @SerializedName("employer_category")
    private String employerCategory;

    @Expose
    @SerializedName("required_amount")
    private String requiredAmount;

    @Expose
    @SerializedName("experience_years")
    private String experienceYears;

    @Expose
    @SerializedName("experience_months")
    private String experienceMonths;

    /**
     * getFromPersonalLoan fills these from the work-experience getters. getFromVehicleLoan takes
     * them from the current-job tenure, so in vehicle requests they equal experienceYears and
     * experienceMonths. The home factory sends "0" for both.
     */
    @Expose
    @SerializedName("total_exp_years")
    private String totalExpYears;

    @Expose
    @SerializedName("total_exp_months")
    private String totalExpMonths;

    /**
     * The home and vehicle factories put the applicant's own name here; the personal factory
     * copies getNameOfOwner.
     */
    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("relationship_with_owner")
    private String relationshipWithOwner;

    @Expose
    @SerializedName("canvassed_by_agency")
    private String canvassedByAgency;

    @Expose
    @SerializedName("lead_designation")
    private String leadDesignation;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("concent_for_getting_cibil")
    private String concentForGettingCibil;

    /**
     * Paired with kycNumber. Home and vehicle requests send "1" with the PAN number when the PAN
     * flag is set, otherwise "2" with the Aadhaar number when Aadhaar is available, otherwise "0"
     * for both. Personal requests always send "1" with the PAN number, whatever isPanAvailable
     * says.
     */
    @Expose
    @SerializedName("kyc_for_cibil")
    private String kycForCibil;

    @Expose
    @SerializedName("kyc_number")
    private String kycNumber;

    @Expose
    @SerializedName("addl_kyc")
    private String addlKyc;

    @Expose
    @SerializedName("addl_kyc_ref_number")
    private String addlKycRefNumber;

    @Expose
    @SerializedName("is_listed_in_mca_master")
    private String isListedInMcaMaster;

    @Expose
    @SerializedName("date_of_incorporation")
    private String dateOfIncorporation;

    @Expose
    @SerializedName("call_remarks")
    private String callRemarks;

    @Expose
    @SerializedName("cibil_score")
    private String cibilScore;

    /**
     * A boxed Long, so Gson writes a JSON number rather than a string, unlike most fields here.
     * Home requests parse the form's monthly EMI text, personal requests cast the net monthly
     * obligations to long, and vehicle requests send 0.
     */
    @Expose
    @SerializedName("monthly_obligations")
    private Long monthlyObligations;

    @Expose
    @SerializedName("net_monthly_salary")
    private String netMonthlySalary;

    @Expose
    @SerializedName("applicable_foir")
    private String applicableFoir;

    @Expose
    @SerializedName("requested_tenure")
    private String requestedTenure;

    @Expose
    @SerializedName("interest_rate")
    private String interestRate;

    @Expose
    @SerializedName("loan_eligibility")
    private String loanEligibility;

    @Expose
    @SerializedName("proposed_emi")
    private String proposedEmi;

    @Expose
    @SerializedName("appointment_on")
    private String appointmentOn;

    @Expose
    @SerializedName("appointment_remarks")
    private String appointmentRemarks;

    @Expose
    @SerializedName("meeting_point")
    private String meetingPoint;

    @Expose
    @SerializedName("meeting_point_address1")
    private String meetingPointAddress1;

    @Expose
    @SerializedName("meeting_point_address2")
    private String meetingPointAddress2;

    @Expose
    @SerializedName("meeting_point_state_id")
    private String meetingPointStateId;

    @Expose
    @SerializedName("meeting_point_district_id")
    private String meetingPointDistrictId;

    @Expose
    @SerializedName("meeting_point_pin_code")
    private String meetingPointPinCode;

    @Expose
    @SerializedName("monthly_family_income")
    private String monthlyFamilyIncome;

    @Expose
    @SerializedName("monthly_family_emi")
    private String monthlyFamilyEmi;

    @Expose
    @SerializedName("reason_id")
    private String reasonId;

    @Expose
    @SerializedName("loan_tenure")
    private String loanTenure;

    @Expose
    @SerializedName("call_status")
    private String callStatus;

    @Expose
    @SerializedName("purpose_id")
    private String purposeId;

    @Expose
    @SerializedName("builder_name")
    private String builderName;

    @Expose
    @SerializedName("property_address")
    private String propertyAddress;

    @Expose
    @SerializedName("project_name")
    private String projectName;

    @Expose
    @SerializedName("is_property_identified")
    private String isPropertyIdentified;

    @Expose
    @SerializedName("monthly_family_obligations")
    private String monthlyFamilyObligations;

    /**
     * These five EMI fields and creditCardOutstanding are primitive ints, so they are always
     * written as numbers and never null. Only getFromPersonalLoan copies real values into them;
     * the home and vehicle factories write 0.
     */
    @Expose
    @SerializedName("home_loan_emi")
    private int homeLoanEmi;

    @Expose
    @SerializedName("auto_loan_emi")
    private int autoLoanEmi;

    @Expose
    @SerializedName("two_wheeler_loan_emi")
    private int twoWheelerLoanEmi;

    @Expose
    @SerializedName("consumer_loan_emi")
    private int consumerLoanEmi;

    @Expose
    @SerializedName("personal_loan_emi")
    private int personalLoanEmi;

    /**
     * A boxed Long. The personal factory casts the form's other obligations to long; the other two
     * factories send 0L.
     */
    @Expose
    @SerializedName("other_obligations")
    private Long otherObligations;

    @Expose
    @SerializedName("credit_card_outstanding")
    private int creditCardOutstanding;

    /**
     * Co-applicant block. getFromPersonalLoan blanks every co-applicant field with "" or "0",
     * while the home and vehicle factories copy the form's co-applicant details.
     */
    @Expose
    @SerializedName("co_applicant_name")
    private String coApplicantName;

    @Expose
    @SerializedName("ca_salutation")
    private String caSalutation;

    @Expose
    @SerializedName("ca_gender")
    private String caGender;

    @Expose
    @SerializedName("ca_dob")
    private String caDob;

    @Expose
    @SerializedName("ca_mobile_number")
    private String caMobileNumber;

    @Expose
    @SerializedName("ca_employer_category")
    private String caEmployerCategory;

    @Expose
    @SerializedName("ca_concent_for_cibil")
    private String caConcentForCibil;

    @Expose
    @SerializedName("ca_customer_profile")
    private String caCustomerProfile;

    @Expose
    @SerializedName("ca_kyc_for_cibil")
    private String caKycForCibil;

    @Expose
    @SerializedName("ca_kyc_for_cibil_number")
    private String caKycForCibilNumber;

    @Expose
    @SerializedName("ca_addl_kyc")
    private String caAddlKyc;

    @Expose
    @SerializedName("ca_addl_kyc_number")
    private String caAddlKycNumber;

    @Expose
    @SerializedName("ca_cibil_score")
    private String caCibilScore;

    @Expose
    @SerializedName("ca_monthly_income")
    private String caMonthlyIncome;

    @Expose
    @SerializedName("ca_monthly_emi")
    private String caMonthlyEmi;

    /**
     * Only the vehicle factory copies a vehicle id; the other two send "0".
     */
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId;

    @Expose
    @SerializedName("on_road_price_id")
    private String onRoadPriceId;

    @Expose
    @SerializedName("cli_amount")
    private String cliAmount;

    @Expose
    @SerializedName("canvassed_by")
    private String canvassedBy;

    @Expose
    @SerializedName("is_loan_exists")
    private String isLoanExists;

    @Expose
    @SerializedName("is_credit_card_holder")
    private String isCreditCardHolder;

    @Expose
    @SerializedName("residential_status")
    private String residentialStatus;

    @Expose
    @SerializedName("occupation_id")
    private String occupationId;

    @Expose
    @SerializedName("other_charges")
    private String otherCharges;

    @Expose
    @SerializedName("depreciation_value")
    private String depreciationValue;

    @Expose
    @SerializedName("occupation_others")
    private String occupationOthers;

    @Expose
    @SerializedName("product_type")
    private String productType;

    @Expose
    @SerializedName("branch_comments")
    private String branchComments;

    @Expose
    @SerializedName("customer_comments")
    private String customerComments;

    /**
     * Only the vehicle factory copies an on-road price. netOnRoadPrice is "0" in all three
     * factories.
     */
    @Expose
    @SerializedName("on_road_price")
    private String onRoadPrice;

    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;

    @Expose
    @SerializedName("net_on_road_price")
    private String netOnRoadPrice;

    @Expose
    @SerializedName("vehicle_manufacture_id")
    private String vehicleManufactureId;

    @Expose
    @SerializedName("vehicle_nature_id")
    private String vehicleNatureId;

    /**
     * For the fields from here to the end of the list, the home and personal factories always send
     * "0". The vehicle factory copies most of them from the form; caIsLoanExists and
     * caIsCreditCardHolder stay "0".
     */
    @Expose
    @SerializedName("ca_relation_with_applicant")
    private String caRelationWithApplicant;

    @Expose
    @SerializedName("ca_residential_status")
    private String caResidentialStatus;

    @Expose
    @SerializedName("ca_residence_type")
    private String caResidenceType;

    @Expose
    @SerializedName("ca_inhabit_period_years")
    private String caInhabitPeriodYears;

    @Expose
    @SerializedName("ca_inhabit_period_months")
    private String caInhabitPeriodMonths;

    @Expose
    @SerializedName("ca_exp_years")
    private String caExpYears;

    @Expose
    @SerializedName("ca_exp_months")
    private String caExpMonths;

    @Expose
    @SerializedName("ca_is_loan_exists")
    private String caIsLoanExists;

    @Expose
    @SerializedName("ca_is_credit_card_holder")
    private String caIsCreditCardHolder;

    @Expose
    @SerializedName("ca_occupation_id")
    private String caOccupationId;

    /**
     * Builds a home-loan request with projectId "8", taking applicant and co-applicant details,
     * address, income and family EMI from the form. Most other fields get fixed codes or blanks.
     * It throws NullPointerException if getOtherKycDoc, getCoApplicantMonthlyEMI or
     * getCoApplicantMonthlyIncome returns null, because isEmpty is called on each of them
     * directly.
     */
    public static ApplyLoanSaveRequest getFromHomeLoan(HomeLoan homeLoan){
        ApplyLoanSaveRequest applyLoanSaveRequest = new ApplyLoanSaveRequest();
        // An empty other-KYC document is sent as "0". Only emptiness is checked, so a value made
        // of spaces is copied as is.
        if(homeLoan.getOtherKycDoc().isEmpty())
            applyLoanSaveRequest.addlKyc = "0";
        else
            applyLoanSaveRequest.addlKyc = homeLoan.getOtherKycDoc();
        applyLoanSaveRequest.addlKycRefNumber = homeLoan.getKycRefNumber();
        applyLoanSaveRequest.address1 = homeLoan.getAddress1();
        applyLoanSaveRequest.address2 = homeLoan.getAddress2();
        applyLoanSaveRequest.applicableFoir = "0";

        applyLoanSaveRequest.appointmentOn = "";
        applyLoanSaveRequest.appointmentRemarks = "";
        applyLoanSaveRequest.autoLoanEmi = 0;
        applyLoanSaveRequest.builderName = "";

        // The co-applicant's extra KYC values are copied without the empty-to-"0" fallback used
        // for the applicant above.
        applyLoanSaveRequest.caAddlKyc = homeLoan.getCoApplicantOtherKycDoc();
        applyLoanSaveRequest.caAddlKycNumber = homeLoan.getCoApplicantKycRefNumber();
        applyLoanSaveRequest.caCibilScore = "0";
        applyLoanSaveRequest.caConcentForCibil = "1";
        applyLoanSaveRequest.caCustomerProfile = homeLoan.getCoApplicantCustomerProfile();
        applyLoanSaveRequest.caDob = homeLoan.getCoApplicantDOB();
        applyLoanSaveRequest.caEmployerCategory = homeLoan.getCoApplicantEmployerCategory();
        applyLoanSaveRequest.caGender = homeLoan.getCoApplicantGender();

        // The co-applicant's PAN flag wins. Otherwise the Aadhaar number itself decides: it must
        // be non-null and non-empty, unlike the applicant branch below, which trusts
        // isAadharAvailable. For example, no PAN and an Aadhaar of "" gives "0" and "0".
        if (homeLoan.isCoApplicantPanAvailable()) {
            applyLoanSaveRequest.caKycForCibil = "1";
            applyLoanSaveRequest.caKycForCibilNumber = homeLoan.getCoApplicantPanNumber();
        } else if (homeLoan.getCoApplicantAadharNumber() != null && !homeLoan.getCoApplicantAadharNumber().isEmpty()){
            applyLoanSaveRequest.caKycForCibil = "2";
            applyLoanSaveRequest.caKycForCibilNumber = homeLoan.getCoApplicantAadharNumber();
        } else {
            applyLoanSaveRequest.caKycForCibil = "0";
            applyLoanSaveRequest.caKycForCibilNumber = "0";
        }

        applyLoanSaveRequest.caMobileNumber = homeLoan.getCoApplicantMobile();
        // Empty co-applicant EMI and income texts become "0", so those keys never go out empty; a
        // null value throws at isEmpty.
        if (homeLoan.getCoApplicantMonthlyEMI().isEmpty())
            applyLoanSaveRequest.caMonthlyEmi = "0";
        else
            applyLoanSaveRequest.caMonthlyEmi = homeLoan.getCoApplicantMonthlyEMI();
        if (homeLoan.getCoApplicantMonthlyIncome().isEmpty())
            applyLoanSaveRequest.caMonthlyIncome = "0";
        else
            applyLoanSaveRequest.caMonthlyIncome = homeLoan.getCoApplicantMonthlyIncome();
        applyLoanSaveRequest.caSalutation = homeLoan.getCoApplicantSalutation();
        // Fixed to "NIL" rather than empty in each of the three factories.
        applyLoanSaveRequest.callRemarks = "NIL";
        applyLoanSaveRequest.callStatus = "0";
        applyLoanSaveRequest.canvassedBy = "";
        applyLoanSaveRequest.canvassedByAgency = "0";
        applyLoanSaveRequest.cibilScore = "0";
        applyLoanSaveRequest.cityId = homeLoan.getCity();
        applyLoanSaveRequest.cliAmount = "0";
        applyLoanSaveRequest.coApplicantName = homeLoan.getCoApplicantName();
        // A single space, not an empty string. The vehicle factory does the same, while the
        // personal factory copies the form's company name.
        applyLoanSaveRequest.companyName = " ";
        applyLoanSaveRequest.concentForGettingCibil = "1";
        applyLoanSaveRequest.consumerLoanEmi = 0;
        applyLoanSaveRequest.creditCardOutstanding = 0;

        String emailID = homeLoan.getEmailId();
        if (emailID == null || emailID.equalsIgnoreCase("Email ID"))
            applyLoanSaveRequest.customerEmail = "";
        else
            applyLoanSaveRequest.customerEmail = emailID;

        if (homeLoan.getCustomerId() == null)
            applyLoanSaveRequest.customerid = "0";
        else
            applyLoanSaveRequest.customerid = homeLoan.getCustomerId();

        applyLoanSaveRequest.dataSource = "2";
        applyLoanSaveRequest.dateOfIncorporation = "";
        applyLoanSaveRequest.districtId = homeLoan.getDistrict();
        applyLoanSaveRequest.dob = homeLoan.getDob();
        applyLoanSaveRequest.employerCategory = homeLoan.getEmployerCategory();
        applyLoanSaveRequest.experienceMonths = "0";
        applyLoanSaveRequest.experienceYears = "0";
        applyLoanSaveRequest.gender = homeLoan.getGender();
        applyLoanSaveRequest.homeLoanEmi = 0;
        applyLoanSaveRequest.inhabitPeriodMonths = "0";
        applyLoanSaveRequest.inhabitPeriodYears = "0";
        applyLoanSaveRequest.interestRate = "0";
        applyLoanSaveRequest.isListedInMcaMaster = "0";
        applyLoanSaveRequest.isOwnershipProofAvailable = "0";
        // isPanAvailable and the KYC branch below read the same flag, so a home request with "1"
        // here always carries kycForCibil "1".
        applyLoanSaveRequest.isPanAvailable = booleanToString(homeLoan.isPanAvailable());
        applyLoanSaveRequest.isPropertyIdentified = "0";
        applyLoanSaveRequest.isSalaried = "0";

        // Applicant KYC takes PAN first, then Aadhaar by its availability flag, otherwise "0" and
        // "0". For example, with both flags set the PAN number is sent with "1".
        if (homeLoan.isPanAvailable()) {
            applyLoanSaveRequest.kycForCibil = "1";
            applyLoanSaveRequest.kycNumber = homeLoan.getPanNumber();
        } else if (homeLoan.isAadharAvailable()) {
            applyLoanSaveRequest.kycForCibil = "2";
            applyLoanSaveRequest.kycNumber = homeLoan.getAadharNumber();
        } else {
            applyLoanSaveRequest.kycForCibil = "0";
            applyLoanSaveRequest.kycNumber = "0";
        }

        applyLoanSaveRequest.landmark = homeLoan.getLandmark();
        applyLoanSaveRequest.leadDesignation = "";
        applyLoanSaveRequest.leadDesignationId = "0";
        applyLoanSaveRequest.leadName = homeLoan.getName();
        applyLoanSaveRequest.leadStage = "1";
        applyLoanSaveRequest.loanEligibility = "0";
        applyLoanSaveRequest.loanTenure = homeLoan.getLoanTenure();
        applyLoanSaveRequest.locationId = homeLoan.getCity();
        applyLoanSaveRequest.meetingPoint = "0";
        applyLoanSaveRequest.meetingPointAddress1 = "";
        applyLoanSaveRequest.meetingPointAddress2 = "";
        applyLoanSaveRequest.meetingPointDistrictId = "0";
        applyLoanSaveRequest.meetingPointPinCode = "";
        applyLoanSaveRequest.meetingPointStateId = "0";
        applyLoanSaveRequest.mobileNumber = homeLoan.getMobileNumber();
        // monthlyFamilyEmi and monthlyFamilyObligations both take getTotalFamilyEMI, and
        // netMonthlySalary below repeats the family income, so each pair always matches in home
        // requests.
        applyLoanSaveRequest.monthlyFamilyEmi = homeLoan.getTotalFamilyEMI();
        applyLoanSaveRequest.monthlyFamilyIncome = homeLoan.getMonthlyTotalFamilyIncome();
        applyLoanSaveRequest.monthlyFamilyObligations = homeLoan.getTotalFamilyEMI();
        // Parsed into the Long field, so the form must hold whole-number digits. Input such as "",
        // null, "1,200" or "5000.50" makes Long.parseLong throw NumberFormatException and aborts
        // the whole build.
        applyLoanSaveRequest.monthlyObligations = Long.parseLong(homeLoan.getMonthlyEMI());
        applyLoanSaveRequest.monthlySalary = homeLoan.getMonthlyIncome();
        applyLoanSaveRequest.netMonthlySalary = homeLoan.getMonthlyTotalFamilyIncome();
        applyLoanSaveRequest.onRoadPriceId = "0";
        applyLoanSaveRequest.otherContactNumber = homeLoan.getAlternatePhone();
        applyLoanSaveRequest.otherObligations = 0L;
        applyLoanSaveRequest.ownerName = homeLoan.getName();
        applyLoanSaveRequest.personalLoanEmi = 0;
        applyLoanSaveRequest.pinCode = homeLoan.getPincode();
        applyLoanSaveRequest.productId = "1";
        applyLoanSaveRequest.projectId = "8";
        applyLoanSaveRequest.projectName = "";
        applyLoanSaveRequest.propertyAddress = "";
        applyLoanSaveRequest.proposedEmi = "0";
        applyLoanSaveRequest.purposeId = "0";
        applyLoanSaveRequest.reasonId = "0";
        applyLoanSaveRequest.relationshipWithOwner = "0";
        applyLoanSaveRequest.remarks = "";
        applyLoanSaveRequest.requestedTenure = "0";
        applyLoanSaveRequest.requiredAmount = homeLoan.getRequiredAmt();
        applyLoanSaveRequest.residenceType = "0";
        // The form's customer profile is sent under salary_disbursed_thru, as in the vehicle
        // factory; the personal factory uses its own salary-disbursed getter instead.
        applyLoanSaveRequest.salaryDisbursedThru = homeLoan.getCustomerProfile();
        applyLoanSaveRequest.salutation = homeLoan.getSalutation();
        applyLoanSaveRequest.sourceValue = "12";
        applyLoanSaveRequest.stateId = homeLoan.getState();
        applyLoanSaveRequest.status = "1";
        applyLoanSaveRequest.totalExpMonths = "0";
        applyLoanSaveRequest.totalExpYears = "0";
        applyLoanSaveRequest.twoWheelerLoanEmi = 0;
        applyLoanSaveRequest.unitCode = homeLoan.getUnitCode();
        applyLoanSaveRequest.vehicleId = "0";

        // None of the fields from here to the end of the method are read from the form: codes go
        // as "0" and free text as "".
        applyLoanSaveRequest.isLoanExists = "0";
        applyLoanSaveRequest.isCreditCardHolder = "0";
        applyLoanSaveRequest.residentialStatus = "0";
        applyLoanSaveRequest.occupationId = "0";
        applyLoanSaveRequest.otherCharges = "0";
        applyLoanSaveRequest.depreciationValue = "0";
        applyLoanSaveRequest.occupationOthers = "";
        applyLoanSaveRequest.productType = "0";
        applyLoanSaveRequest.branchComments = "";
        applyLoanSaveRequest.customerComments = "";
        applyLoanSaveRequest.onRoadPrice = "0";
        applyLoanSaveRequest.vehicleName = "";
        applyLoanSaveRequest.netOnRoadPrice = "0";
        applyLoanSaveRequest.vehicleManufactureId = "0";
        applyLoanSaveRequest.vehicleNatureId = "0";
        applyLoanSaveRequest.caRelationWithApplicant = "0";
        applyLoanSaveRequest.caResidentialStatus = "0";
        applyLoanSaveRequest.caResidenceType = "0";
        applyLoanSaveRequest.caInhabitPeriodYears = "0";
        applyLoanSaveRequest.caInhabitPeriodMonths = "0";
        applyLoanSaveRequest.caExpYears = "0";
        applyLoanSaveRequest.caExpMonths = "0";
        applyLoanSaveRequest.caIsLoanExists = "0";
        applyLoanSaveRequest.caIsCreditCardHolder = "0";
        applyLoanSaveRequest.caOccupationId = "0";
        return applyLoanSaveRequest;
    }

    /**
     * Builds a personal-loan request with projectId "7". It is the only factory that fills
     * salaried status, ownership proof, company name, designation and the itemised EMI obligations
     * from the form. It blanks every co-applicant field and sends no vehicle data. It calls no
     * methods on the form's strings, so null values are copied through rather than throwing.
     */
    public static ApplyLoanSaveRequest getFromPersonalLoan(PersonalLoan personalLoan) {
        ApplyLoanSaveRequest applyLoanSaveRequest = new ApplyLoanSaveRequest();
        applyLoanSaveRequest.projectId = "7";
        applyLoanSaveRequest.productId = "1";
        applyLoanSaveRequest.mobileNumber = personalLoan.getMobileNumber();
        applyLoanSaveRequest.gender = personalLoan.getGender();
        applyLoanSaveRequest.address1 = personalLoan.getAddress1();
        applyLoanSaveRequest.address2 = personalLoan.getAddress2();

        applyLoanSaveRequest.stateId = personalLoan.getState();
        applyLoanSaveRequest.districtId = personalLoan.getDistrict();
        applyLoanSaveRequest.cityId = "0";
        applyLoanSaveRequest.locationId = personalLoan.getCity();
        applyLoanSaveRequest.pinCode = personalLoan.getPincode();
        applyLoanSaveRequest.otherContactNumber = personalLoan.getAlternatePhone();

        String emailID = personalLoan.getEmailId();
        if (emailID == null || emailID.equalsIgnoreCase("Email ID"))
            applyLoanSaveRequest.customerEmail = "";
        else
            applyLoanSaveRequest.customerEmail = emailID;

        applyLoanSaveRequest.dob = personalLoan.getDob();
        applyLoanSaveRequest.isSalaried = booleanToString(personalLoan.isSalaried());
        applyLoanSaveRequest.monthlySalary = personalLoan.getMonthlyIncome();
        applyLoanSaveRequest.salaryDisbursedThru = personalLoan.getSalaryDisbursedThrough();
        applyLoanSaveRequest.isPanAvailable = booleanToString(personalLoan.isPanAvailable());
        applyLoanSaveRequest.remarks = "";
        applyLoanSaveRequest.landmark = personalLoan.getLandmark();
        applyLoanSaveRequest.requiredAmount = personalLoan.getRequestedAmount();
        applyLoanSaveRequest.sourceValue = "12";

        // Residence type, ownership proof and the house and job tenures are copied raw. No ">10"
        // mapping is applied here, so such text is sent unchanged.
        applyLoanSaveRequest.residenceType = personalLoan.getTypeOfResidence();
        applyLoanSaveRequest.isOwnershipProofAvailable = booleanToString(personalLoan.isProofOfOwnerShipAvailable());
        applyLoanSaveRequest.inhabitPeriodYears = personalLoan.getTenureInCurrentHouseYear();
        applyLoanSaveRequest.inhabitPeriodMonths = personalLoan.getTenureInCurrentHouseMonth();
        applyLoanSaveRequest.experienceYears = personalLoan.getTenureInCurrentJobYear();
        applyLoanSaveRequest.experienceMonths = personalLoan.getTenureInCurrentJobMonth();
        applyLoanSaveRequest.totalExpYears = personalLoan.getWorkExperienceYear();
        applyLoanSaveRequest.totalExpMonths = personalLoan.getWorkExperienceMonth();

        applyLoanSaveRequest.companyName = personalLoan.getCompanyName();
        // Cast to long to fit the boxed Long field. If the getter returns a floating type, the
        // fraction is truncated toward zero, so 1250.9 becomes 1250.
        applyLoanSaveRequest.monthlyObligations = (long) (personalLoan.getNetMonthlyObligations());

        applyLoanSaveRequest.ownerName = personalLoan.getNameOfOwner();
        applyLoanSaveRequest.relationshipWithOwner = personalLoan.getRelationWithOwner();
        applyLoanSaveRequest.employerCategory = personalLoan.getTypeOfEmployment();

        // The itemised EMIs go straight into int fields. Only the other obligations value needs a
        // cast to long, because its field is a Long.
        applyLoanSaveRequest.homeLoanEmi = personalLoan.getHomeEMI();
        applyLoanSaveRequest.autoLoanEmi = personalLoan.getAutoEMI();
        applyLoanSaveRequest.twoWheelerLoanEmi = personalLoan.getTwoWheelerEMI();
        applyLoanSaveRequest.consumerLoanEmi = personalLoan.getConsumerEMI();
        applyLoanSaveRequest.personalLoanEmi = personalLoan.getPersonalLoanEMI();
        applyLoanSaveRequest.creditCardOutstanding = personalLoan.getCreditCardOutstanding();
        applyLoanSaveRequest.otherObligations = (long) personalLoan.getOthers();

        applyLoanSaveRequest.canvassedByAgency = "0";

        if (personalLoan.getCustomerId() == null)
            applyLoanSaveRequest.customerid = "0";
        else
            applyLoanSaveRequest.customerid = personalLoan.getCustomerId();

        applyLoanSaveRequest.salutation = personalLoan.getSalutation();
        // Both the designation id and the free-text designation come from the form here; the home
        // and vehicle factories send "0" and "".
        applyLoanSaveRequest.leadDesignationId = personalLoan.getDesignation();
        applyLoanSaveRequest.leadName = personalLoan.getName();
        applyLoanSaveRequest.leadDesignation = personalLoan.getOtherDesignation();

        applyLoanSaveRequest.status = "1";
        // CIBIL consent is "0" here, unlike the "1" that the home and vehicle factories send.
        // caConcentForCibil below follows the same split.
        applyLoanSaveRequest.concentForGettingCibil = "0";
        applyLoanSaveRequest.kycForCibil = "1";
        applyLoanSaveRequest.kycNumber = personalLoan.getPanNumber();
        applyLoanSaveRequest.leadStage = "1";

        applyLoanSaveRequest.unitCode = personalLoan.getUnitCode();
        applyLoanSaveRequest.addlKyc = "0";
        applyLoanSaveRequest.addlKycRefNumber = "";

        applyLoanSaveRequest.isListedInMcaMaster = "0";
        applyLoanSaveRequest.dateOfIncorporation = "";
        applyLoanSaveRequest.callRemarks = "NIL";
        applyLoanSaveRequest.cibilScore = "0";
        applyLoanSaveRequest.netMonthlySalary = "0";
        applyLoanSaveRequest.applicableFoir = "0";
        applyLoanSaveRequest.requestedTenure = "0";
        applyLoanSaveRequest.interestRate = "0";
        applyLoanSaveRequest.loanEligibility = "0";
        applyLoanSaveRequest.proposedEmi = "0";
        applyLoanSaveRequest.appointmentOn = "";
        applyLoanSaveRequest.appointmentRemarks = "";
        applyLoanSaveRequest.meetingPoint = "0";
        applyLoanSaveRequest.meetingPointAddress1 = "";
        applyLoanSaveRequest.meetingPointAddress2 = "";
        applyLoanSaveRequest.meetingPointStateId = "0";
        applyLoanSaveRequest.meetingPointDistrictId = "0";
        applyLoanSaveRequest.meetingPointPinCode = "";
        // Family income, family EMI and loan tenure are not read from the form in this factory and
        // go as "0".
        applyLoanSaveRequest.monthlyFamilyIncome = "0";
        applyLoanSaveRequest.monthlyFamilyEmi = "0";
        applyLoanSaveRequest.reasonId = "0";
        applyLoanSaveRequest.loanTenure = "0";
        applyLoanSaveRequest.callStatus = "0";
        applyLoanSaveRequest.purposeId = "0";
        applyLoanSaveRequest.builderName = "";
        applyLoanSaveRequest.propertyAddress = "";
        applyLoanSaveRequest.projectName = "";
        applyLoanSaveRequest.isPropertyIdentified = "0";
        applyLoanSaveRequest.monthlyFamilyObligations = "0";

        applyLoanSaveRequest.coApplicantName = "";
        applyLoanSaveRequest.caSalutation = "0";
        applyLoanSaveRequest.caGender = "0";
        applyLoanSaveRequest.caDob = "";
        applyLoanSaveRequest.caMobileNumber = "0";
        applyLoanSaveRequest.caEmployerCategory = "0";
        applyLoanSaveRequest.caConcentForCibil = "0";
        applyLoanSaveRequest.caCustomerProfile = "0";
        applyLoanSaveRequest.caKycForCibil = "0";
        applyLoanSaveRequest.caKycForCibilNumber = "0";
        applyLoanSaveRequest.caAddlKyc = "0";
        applyLoanSaveRequest.caAddlKycNumber = "";
        applyLoanSaveRequest.caCibilScore = "0";
        applyLoanSaveRequest.caMonthlyIncome = "0";
        applyLoanSaveRequest.caMonthlyEmi = "0";

        applyLoanSaveRequest.vehicleId = "0";
        applyLoanSaveRequest.onRoadPriceId ="0";
        applyLoanSaveRequest.cliAmount = "0";
        applyLoanSaveRequest.canvassedBy = "";
        applyLoanSaveRequest.dataSource = "2";


        // As in the home factory, the remaining product and co-applicant fields are fixed at "0"
        // or "".
        applyLoanSaveRequest.isLoanExists = "0";
        applyLoanSaveRequest.isCreditCardHolder = "0";
        applyLoanSaveRequest.residentialStatus = "0";
        applyLoanSaveRequest.occupationId = "0";
        applyLoanSaveRequest.otherCharges = "0";
        applyLoanSaveRequest.depreciationValue = "0";
        applyLoanSaveRequest.occupationOthers = "";
        applyLoanSaveRequest.productType = "0";
        applyLoanSaveRequest.branchComments = "";
        applyLoanSaveRequest.customerComments = "";
        applyLoanSaveRequest.onRoadPrice = "0";
        applyLoanSaveRequest.vehicleName = "";
        applyLoanSaveRequest.netOnRoadPrice = "0";
        applyLoanSaveRequest.vehicleManufactureId = "0";
        applyLoanSaveRequest.vehicleNatureId = "0";
        applyLoanSaveRequest.caRelationWithApplicant = "0";
        applyLoanSaveRequest.caResidentialStatus = "0";
        applyLoanSaveRequest.caResidenceType = "0";
        applyLoanSaveRequest.caInhabitPeriodYears = "0";
        applyLoanSaveRequest.caInhabitPeriodMonths = "0";
        applyLoanSaveRequest.caExpYears = "0";
        applyLoanSaveRequest.caExpMonths = "0";
        applyLoanSaveRequest.caIsLoanExists = "0";
        applyLoanSaveRequest.caIsCreditCardHolder = "0";
        applyLoanSaveRequest.caOccupationId = "0";
        return applyLoanSaveRequest;
    }

    /**
     * Builds a vehicle-loan request with projectId "10". It is the only factory that sends vehicle
     * and on-road price data and full co-applicant residence and job details. Tenure years equal
     * to ">10" are rewritten as "11". Email, customer id and co-applicant income are null-checked.
     * A null from getApplicantsOtherKycDoc or from any compared tenure-year getter throws
     * NullPointerException, because methods are called on those strings directly.
     */
    public static ApplyLoanSaveRequest getFromVehicleLoan(VehicleLoan vehicleLoan) {
        ApplyLoanSaveRequest applyLoanSaveRequest = new ApplyLoanSaveRequest();
        // Copied from the form; the other factories send "0".
        applyLoanSaveRequest.onRoadPriceId = vehicleLoan.getOnRoadPriceId();
        applyLoanSaveRequest.stateId = vehicleLoan.getState();
        applyLoanSaveRequest.districtId = vehicleLoan.getDistrict();
        applyLoanSaveRequest.leadName = vehicleLoan.getName();
        applyLoanSaveRequest.leadStage = "1";
        applyLoanSaveRequest.loanEligibility = "0";
        applyLoanSaveRequest.mobileNumber = vehicleLoan.getMobileNumber();
        applyLoanSaveRequest.gender = vehicleLoan.getGender();
        applyLoanSaveRequest.salutation = vehicleLoan.getSalutation();
        applyLoanSaveRequest.address1 = vehicleLoan.getAddress1();
        applyLoanSaveRequest.address2 = vehicleLoan.getAddress2();

        String emailID = vehicleLoan.getEmailId();
        if (emailID == null || emailID.equalsIgnoreCase("Email ID"))
            applyLoanSaveRequest.customerEmail = "";
        else
            applyLoanSaveRequest.customerEmail = emailID;

        applyLoanSaveRequest.dob = vehicleLoan.getDob();
        if (vehicleLoan.getCustomerId() == null)
            applyLoanSaveRequest.customerid = "0";
        else
            applyLoanSaveRequest.customerid = vehicleLoan.getCustomerId();
        applyLoanSaveRequest.dataSource = "2";
        applyLoanSaveRequest.residenceType = vehicleLoan.getResidenceType();

        // Tenures above ten years are sent as 11
        String houseYear = vehicleLoan.getTenureInCurrentHouseYear();
        applyLoanSaveRequest.inhabitPeriodYears = houseYear.equals(GREATER_THAN_TEN) ? "11" :houseYear;
        applyLoanSaveRequest.inhabitPeriodMonths = vehicleLoan.getTenureInCurrentHouseMonth();

        applyLoanSaveRequest.pinCode = vehicleLoan.getPincode();
        applyLoanSaveRequest.otherContactNumber = vehicleLoan.getAlternatePhone();
        applyLoanSaveRequest.employerCategory = vehicleLoan.getEmployerCategory();
        // Same ">10" mapping for the job years. The month value beside it is copied untouched, so
        // ">10" with "5" months goes as "11" and "5".
        String jobYear = vehicleLoan.getTenureInCurrentJobYear();
        applyLoanSaveRequest.experienceYears = jobYear.equals(GREATER_THAN_TEN) ? "11" : jobYear;
        applyLoanSaveRequest.experienceMonths = vehicleLoan.getTenureInCurrentJobMonth();

        // Family income and EMI come from the form. monthlyFamilyObligations below stays "0" and
        // monthlyObligations is 0L, unlike in the home factory.
        applyLoanSaveRequest.monthlyFamilyIncome = vehicleLoan.getMonthlyTotalFamilyIncome();
        applyLoanSaveRequest.monthlyFamilyEmi = vehicleLoan.getTotalFamilyEMI();
        applyLoanSaveRequest.salaryDisbursedThru = vehicleLoan.getCustomerProfile();

        // Applicant KYC follows the same PAN-then-Aadhaar order as the home factory, with both
        // choices driven by flags. For example, no PAN with Aadhaar available gives "2" and the
        // Aadhaar number.
        if (vehicleLoan.isApplicantsPanAvailable()) {
            applyLoanSaveRequest.kycForCibil = "1";
            applyLoanSaveRequest.kycNumber = vehicleLoan.getApplicantsPanNumber();
        } else if (vehicleLoan.isApplicantsAadharAvailable()){
            applyLoanSaveRequest.kycForCibil = "2";
            applyLoanSaveRequest.kycNumber = vehicleLoan.getApplicantsAadharNumber();
        } else {
            applyLoanSaveRequest.kycForCibil = "0";
            applyLoanSaveRequest.kycNumber = "0";
        }

        // An empty applicant other-KYC document becomes "0". The co-applicant's is copied below
        // without that fallback, so a null or empty value goes out unchanged.
        if(vehicleLoan.getApplicantsOtherKycDoc().isEmpty())
            applyLoanSaveRequest.addlKyc = "0";
        else
            applyLoanSaveRequest.addlKyc = vehicleLoan.getApplicantsOtherKycDoc();
        applyLoanSaveRequest.addlKycRefNumber = vehicleLoan.getApplicantsOtherKycRefNumber();
        applyLoanSaveRequest.coApplicantName = vehicleLoan.getCoApplicantName();
        applyLoanSaveRequest.caAddlKyc = vehicleLoan.getCoApplicantsOtherKycDoc();
        applyLoanSaveRequest.caAddlKycNumber = vehicleLoan.getCoApplicantsOtherKycRefNumber();
        applyLoanSaveRequest.caCibilScore = "0";
        applyLoanSaveRequest.caConcentForCibil = "1";
        applyLoanSaveRequest.caCustomerProfile = vehicleLoan.getCoApplicantcustomerProfile();
        applyLoanSaveRequest.caDob = vehicleLoan.getCoApplicantDOB();
        applyLoanSaveRequest.caEmployerCategory = vehicleLoan.getCoApplicantEmployerCategory();

        // Co-applicant KYC here uses the Aadhaar availability flag rather than checking the
        // number, as the home factory does.
        if (vehicleLoan.isCoApplicantsPanAvailable()) {
            applyLoanSaveRequest.caKycForCibil = "1";
            applyLoanSaveRequest.caKycForCibilNumber = vehicleLoan.getCoApplicantsPanNumber();
        } else if (vehicleLoan.isCoApplicantsAadharAvailable()){
            applyLoanSaveRequest.caKycForCibil = "2";
            applyLoanSaveRequest.caKycForCibilNumber = vehicleLoan.getCoApplicantsAadharNumber();
        } else {
            applyLoanSaveRequest.caKycForCibil = "0";
            applyLoanSaveRequest.caKycForCibilNumber = "0";
        }

        applyLoanSaveRequest.caMobileNumber = vehicleLoan.getCoApplicantMobile();
        // This is the co-applicant value that is null-checked before isEmpty; null or "" becomes
        // "0". caMonthlyEmi is fixed at "0" further down rather than read from the form.
        if (vehicleLoan.getCoApplicantMonthlyIncome() == null || vehicleLoan.getCoApplicantMonthlyIncome().isEmpty())
            applyLoanSaveRequest.caMonthlyIncome = "0";
        else
            applyLoanSaveRequest.caMonthlyIncome = vehicleLoan.getCoApplicantMonthlyIncome();
        applyLoanSaveRequest.caSalutation = vehicleLoan.getCoApplicantSalutation();
        // Salaried status and ownership proof are fixed at "0" and the company name is a single
        // space, matching the home factory.
        applyLoanSaveRequest.isSalaried = "0";
        applyLoanSaveRequest.monthlySalary = vehicleLoan.getMonthlyIncome();
        applyLoanSaveRequest.isPanAvailable = booleanToString(vehicleLoan.isApplicantsPanAvailable());
        applyLoanSaveRequest.companyName = " ";
        applyLoanSaveRequest.isOwnershipProofAvailable = "0";
        applyLoanSaveRequest.ownerName = vehicleLoan.getName();
        applyLoanSaveRequest.productId = "1";
        applyLoanSaveRequest.projectId = "10";
        applyLoanSaveRequest.projectName = "";
        applyLoanSaveRequest.propertyAddress = "";
        applyLoanSaveRequest.proposedEmi = "0";
        applyLoanSaveRequest.purposeId = "0";
        applyLoanSaveRequest.reasonId = "0";
        applyLoanSaveRequest.remarks = "";
        applyLoanSaveRequest.sourceValue = "12";
        applyLoanSaveRequest.status = "1";
        String workYear = vehicleLoan.getTenureInCurrentJobYear();
        applyLoanSaveRequest.totalExpYears =  workYear.equals(GREATER_THAN_TEN) ? "11" : workYear;
        applyLoanSaveRequest.totalExpMonths = vehicleLoan.getTenureInCurrentJobMonth();
        applyLoanSaveRequest.twoWheelerLoanEmi = 0;
        applyLoanSaveRequest.homeLoanEmi = 0;
        applyLoanSaveRequest.autoLoanEmi = 0;
        applyLoanSaveRequest.consumerLoanEmi = 0;
        applyLoanSaveRequest.personalLoanEmi = 0;
        applyLoanSaveRequest.otherObligations = 0L;
        applyLoanSaveRequest.creditCardOutstanding = 0;
        // The form's loan tenure fills both loanTenure and requestedTenure below. The home factory
        // fills only loanTenure, and the personal factory neither.
        applyLoanSaveRequest.loanTenure = vehicleLoan.getLoanTenure();
        applyLoanSaveRequest.meetingPoint = "0";
        applyLoanSaveRequest.meetingPointAddress1 = "";
        applyLoanSaveRequest.meetingPointAddress2 = "";
        applyLoanSaveRequest.meetingPointDistrictId = "0";
        applyLoanSaveRequest.meetingPointPinCode = "";
        applyLoanSaveRequest.meetingPointStateId = "0";
        applyLoanSaveRequest.isListedInMcaMaster = "0";
        applyLoanSaveRequest.dateOfIncorporation = "";
        applyLoanSaveRequest.callRemarks = "NIL";
        applyLoanSaveRequest.cibilScore = "0";
        applyLoanSaveRequest.netMonthlySalary = "0";
        applyLoanSaveRequest.applicableFoir = "0";
        applyLoanSaveRequest.requestedTenure = vehicleLoan.getLoanTenure();
        applyLoanSaveRequest.interestRate = "0";
        applyLoanSaveRequest.appointmentOn = "";
        applyLoanSaveRequest.appointmentRemarks = "";
        applyLoanSaveRequest.callStatus = "0";
        applyLoanSaveRequest.builderName = "";
        applyLoanSaveRequest.isPropertyIdentified = "0";
        applyLoanSaveRequest.monthlyFamilyObligations = "0";
        applyLoanSaveRequest.cliAmount = "0";
        applyLoanSaveRequest.canvassedBy = "";
        applyLoanSaveRequest.canvassedByAgency = "0";
        applyLoanSaveRequest.vehicleId = vehicleLoan.getVehicleId();

        applyLoanSaveRequest.isLoanExists = "0";
        applyLoanSaveRequest.isCreditCardHolder = "0";
        // Residential status and product type come from the form only in this factory; the others
        // send "0".
        applyLoanSaveRequest.residentialStatus = vehicleLoan.getResidentialStatus();
        applyLoanSaveRequest.occupationId = "0";
        applyLoanSaveRequest.otherCharges = "0";
        applyLoanSaveRequest.depreciationValue = "0";
        applyLoanSaveRequest.occupationOthers = "";
        applyLoanSaveRequest.productType = vehicleLoan.getProduct();
        applyLoanSaveRequest.branchComments = "";
        applyLoanSaveRequest.customerComments = "";
        // On-road price, vehicle name, manufacturer and vehicle type are copied from the form,
        // while netOnRoadPrice stays "0".
        applyLoanSaveRequest.onRoadPrice = vehicleLoan.getOnRoadPrice();
        applyLoanSaveRequest.vehicleName = vehicleLoan.getVehicleName();
        applyLoanSaveRequest.netOnRoadPrice = "0";
        applyLoanSaveRequest.vehicleManufactureId = vehicleLoan.getManufacturer();
        applyLoanSaveRequest.vehicleNatureId = vehicleLoan.getVehicleType();
        applyLoanSaveRequest.caRelationWithApplicant = vehicleLoan.getRelationWithApplicant();
        // Co-applicant house and job years get the same ">10" to "11" rewrite, and they likewise
        // throw NullPointerException if the getter returns null.
        String houseYearApp = vehicleLoan.getCoApplicantsTenureInCurrentHouseYear();
        applyLoanSaveRequest.caInhabitPeriodYears = houseYearApp.equals(GREATER_THAN_TEN) ? "11" : houseYearApp;
        applyLoanSaveRequest.caInhabitPeriodMonths = vehicleLoan.getCoApplicantsTenureInCurrentHouseMonth();
        String jobYearApp = vehicleLoan.getCoApplicantsTenureInCurrentJobYear();
        applyLoanSaveRequest.caExpYears = jobYearApp.equals(GREATER_THAN_TEN) ? "11" : jobYearApp;
        applyLoanSaveRequest.caExpMonths = vehicleLoan.getCoApplicantsTenureInCurrentJobMonth();
        applyLoanSaveRequest.caIsLoanExists = "0";
        applyLoanSaveRequest.caIsCreditCardHolder = "0";
        applyLoanSaveRequest.caOccupationId = vehicleLoan.getCoApplicantsOccupation();

        applyLoanSaveRequest.unitCode = vehicleLoan.getUnitCode();
        applyLoanSaveRequest.relationshipWithOwner = "0";
        applyLoanSaveRequest.caGender = vehicleLoan.getCoApplicantGender();
        applyLoanSaveRequest.caResidentialStatus = vehicleLoan.getCoApplicantsResidentialStatus();
        applyLoanSaveRequest.caResidenceType = vehicleLoan.getCoApplicantsTypeOfResident();
        // Required amount, monthly obligations, location, landmark and designation are not read
        // from the form here and go as "0", 0L or "". The other two factories copy requiredAmount
        // and landmark.
        applyLoanSaveRequest.caMonthlyEmi = "0";
        applyLoanSaveRequest.requiredAmount = "0";
        applyLoanSaveRequest.monthlyObligations = 0L;
        applyLoanSaveRequest.locationId = "0";
        applyLoanSaveRequest.landmark = "";
        applyLoanSaveRequest.leadDesignation = "";
        applyLoanSaveRequest.leadDesignationId = "0";
        applyLoanSaveRequest.concentForGettingCibil = "1";
        applyLoanSaveRequest.cityId = "0";
        return applyLoanSaveRequest;
    }

    /**
     * Encodes a flag as "1" for true and "0" for false. The factories use it wherever they turn a
     * boolean into a yes/no key: PAN availability, salaried status and ownership proof.
     */
    private static String booleanToString(boolean b) {
        return (b? "1" : "0");
    }

    /** The CRM lead and the online lead the application was opened from (the CRM lead screen). */
    @Expose
    @SerializedName("crm_lead_id")
    public String crmLeadId;

    @Expose
    @SerializedName("onle_lead_id")
    public String onleLeadId;
}
