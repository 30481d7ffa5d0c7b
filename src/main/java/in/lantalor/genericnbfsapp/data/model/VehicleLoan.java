/*
 * Holds one vehicle-loan application as a mutable set of values: contact, identity and income
 * details for an applicant, a matching set for a co-applicant, and the chosen vehicle, price and
 * tenure. Each private field has a setter that stores the argument unchanged and a getter or
 * is-method that returns it. There is no validation, parsing or cross-field check, so the object
 * is only as consistent as its callers make it. No constructor is declared, so a new instance
 * starts with every String null and every boolean false until set.
 */
package in.lantalor.genericnbfsapp.data.model;

/**
 * Fields without a coApplicant prefix describe the main applicant. The coApplicant* fields mirror
 * most of them for a second person, and relationWithApplicant is the only field that links the
 * two.
 */
public class VehicleLoan {

    /**
     * The two free-form address lines, together with district, state and pincode below, make up
     * the postal address. Nothing here checks these parts against one another.
     */
    private String address1;
    private String address2;
    private String alternatePhone;
    /**
     * Flag for the Aadhar number below. The two are set independently: the flag can be true while
     * applicantsAadharNumber is still null, and setting the flag to false does not clear the
     * number.
     */
    private boolean isApplicantsAadharAvailable;
    private String applicantsAadharNumber;
    /**
     * A second document type and its reference number, stored as a pair. No code ties them to the
     * Aadhar or PAN flags, so callers decide when they apply.
     */
    private String applicantsOtherKycDoc;
    private String applicantsOtherKycRefNumber;
    /**
     * Follows the same pattern as the Aadhar flag: this flag and applicantsPanNumber are written
     * by separate setters and never reconciled.
     */
    private boolean isApplicantsPanAvailable;
    private String applicantsPanNumber;
    /**
     * Dates of birth are kept as text in whatever format the caller supplies, and no parsing or
     * range check happens here.
     */
    private String coApplicantDOB;
    private String coApplicantEmployerCategory;
    private String coApplicantGender;
    private String coApplicantMobile;
    /**
     * Kept as a String like every other amount in the class, so it may be null, empty or
     * non-numeric.
     */
    private String coApplicantMonthlyIncome;
    private String coApplicantName;
    private String coApplicantSalutation;
    /**
     * Its accessors are spelled with a lowercase c, as setCoApplicantcustomerProfile and
     * getCoApplicantcustomerProfile. Code that looks them up by the field's capitalisation will
     * not find them.
     */
    private String coApplicantCustomerProfile;
    private boolean isCoApplicantsAadharAvailable;
    private String coApplicantsAadharNumber;
    private String coApplicantsOccupation;
    private String coApplicantsOtherKycDoc;
    private String coApplicantsOtherKycRefNumber;
    private boolean isCoApplicantsPanAvailable;
    private String coApplicantsPanNumber;
    private String coApplicantsResidentialStatus;
    /**
     * Each tenure is split into a year part and a month part held as separate strings. For
     * example, 2 years 5 months would be stored as "2" and "5". Combining them into one total,
     * such as 29 months, is left to callers.
     */
    private String coApplicantsTenureInCurrentHouseMonth;
    private String coApplicantsTenureInCurrentHouseYear;
    private String coApplicantsTenureInCurrentJobMonth;
    private String coApplicantsTenureInCurrentJobYear;
    private String coApplicantsTypeOfResident;
    /**
     * customerCode and customerId are independent fields, and neither is derived from the other
     * here.
     */
    private String customerCode;
    private String customerId;
    private String customerProfile;
    private String district;
    private String dob;
    private String emailId;
    private String employerCategory;
    private String gender;
    /**
     * Kept as text with no unit attached, so readers must agree with writers on how to interpret
     * it.
     */
    private String loanTenure;
    private String manufacturer;
    private String mobileNumber;
    /**
     * The income and repayment figures on this and the next lines are all text. Any ratio, such as
     * totalFamilyEMI divided by monthlyTotalFamilyIncome, must parse both values first and handle
     * null or non-numeric input, which this class never rejects.
     */
    private String monthlyEMI;
    private String monthlyIncome;
    private String monthlyTotalFamilyIncome;
    private String name;
    /**
     * The price and its identifier on the next line are set by separate setters, so nothing keeps
     * them pointing at the same record.
     */
    private String onRoadPrice;
    private String onRoadPriceId;
    private String pincode;
    /**
     * product and productInterested are two separate values with no rule connecting them.
     */
    private String product;
    private String productInterested;
    private String relationWithApplicant;
    private String residenceType;
    private String residentialStatus;
    private String salutation;
    private String state;
    /**
     * The applicant's tenures use the same year/month split as the co-applicant tenures above.
     */
    private String tenureInCurrentHouseMonth;
    private String tenureInCurrentHouseYear;
    private String tenureInCurrentJobMonth;
    private String tenureInCurrentJobYear;
    private String totalFamilyEMI;
    private String unitCode;
    /**
     * This flag is kept apart from pincode, and setPincode does not reset it. After the pincode
     * changes, a caller must set this flag again, or it keeps the earlier result.
     */
    private boolean validPinCode;
    /**
     * This field is reached only through setVehicleId and getVehicleId. No accessor uses the
     * vehicleNameId spelling.
     */
    private String vehicleNameId;
    private String vehicleName;
    private String vehicleType;
    /**
     * Defaults to false until setConsentForGettingCibil is called.
     */
    private boolean isConsentForGettingCibil;

    /**
     * Every String setter assigns its argument as given. A null or empty string is stored as-is
     * and overwrites any earlier value.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    /**
     * Boolean setters drop the is prefix of their field. This one writes
     * isApplicantsAadharAvailable, which is read back through isApplicantsAadharAvailable().
     */
    public void setApplicantsAadharAvailable(boolean applicantsAadharAvailable) {
        isApplicantsAadharAvailable = applicantsAadharAvailable;
    }

    public void setApplicantsAadharNumber(String applicantsAadharNumber) {
        this.applicantsAadharNumber = applicantsAadharNumber;
    }

    public void setApplicantsOtherKycDoc(String applicantsOtherKycDoc) {
        this.applicantsOtherKycDoc = applicantsOtherKycDoc;
    }

    public void setApplicantsOtherKycRefNumber(String applicantsOtherKycRefNumber) {
        this.applicantsOtherKycRefNumber = applicantsOtherKycRefNumber;
    }

    public void setApplicantsPanAvailable(boolean applicantsPanAvailable) {
        isApplicantsPanAvailable = applicantsPanAvailable;
    }

    public void setApplicantsPanNumber(String applicantsPanNumber) {
        this.applicantsPanNumber = applicantsPanNumber;
    }

    public void setCoApplicantDOB(String coApplicantDOB) {
        this.coApplicantDOB = coApplicantDOB;
    }

    public void setCoApplicantEmployerCategory(String coApplicantEmployerCategory) {
        this.coApplicantEmployerCategory = coApplicantEmployerCategory;
    }

    public void setCoApplicantGender(String coApplicantGender) {
        this.coApplicantGender = coApplicantGender;
    }

    public void setCoApplicantMobile(String coApplicantMobile) {
        this.coApplicantMobile = coApplicantMobile;
    }

    public void setCoApplicantMonthlyIncome(String coApplicantMonthlyIncome) {
        this.coApplicantMonthlyIncome = coApplicantMonthlyIncome;
    }

    public void setCoApplicantName(String coApplicantName) {
        this.coApplicantName = coApplicantName;
    }

    public void setCoApplicantSalutation(String coApplicantSalutation) {
        this.coApplicantSalutation = coApplicantSalutation;
    }

    /**
     * The parameter name and the method use a lowercase c, but the value lands in
     * coApplicantCustomerProfile.
     */
    public void setCoApplicantcustomerProfile(String coApplicantcustomerProfile) {
        this.coApplicantCustomerProfile = coApplicantcustomerProfile;
    }

    /**
     * Writes the co-applicant's Aadhar flag only. coApplicantsAadharNumber is left untouched.
     */
    public void setCoApplicantsAadharAvailable(boolean coApplicantsAadharAvailable) {
        isCoApplicantsAadharAvailable = coApplicantsAadharAvailable;
    }

    public void setCoApplicantsAadharNumber(String coApplicantsAadharNumber) {
        this.coApplicantsAadharNumber = coApplicantsAadharNumber;
    }

    public void setCoApplicantsOccupation(String coApplicantsOccupation) {
        this.coApplicantsOccupation = coApplicantsOccupation;
    }

    public void setCoApplicantsOtherKycDoc(String coApplicantsOtherKycDoc) {
        this.coApplicantsOtherKycDoc = coApplicantsOtherKycDoc;
    }

    public void setCoApplicantsOtherKycRefNumber(String coApplicantsOtherKycRefNumber) {
        this.coApplicantsOtherKycRefNumber = coApplicantsOtherKycRefNumber;
    }

    public void setCoApplicantsPanAvailable(boolean coApplicantsPanAvailable) {
        isCoApplicantsPanAvailable = coApplicantsPanAvailable;
    }

    public void setCoApplicantsPanNumber(String coApplicantsPanNumber) {
        this.coApplicantsPanNumber = coApplicantsPanNumber;
    }

    public void setCoApplicantsResidentialStatus(String coApplicantsResidentialStatus) {
        this.coApplicantsResidentialStatus = coApplicantsResidentialStatus;
    }

    public void setCoApplicantsTenureInCurrentHouseMonth(String coApplicantsTenureInCurrentHouseMonth) {
        this.coApplicantsTenureInCurrentHouseMonth = coApplicantsTenureInCurrentHouseMonth;
    }

    public void setCoApplicantsTenureInCurrentHouseYear(String coApplicantsTenureInCurrentHouseYear) {
        this.coApplicantsTenureInCurrentHouseYear = coApplicantsTenureInCurrentHouseYear;
    }

    public void setCoApplicantsTenureInCurrentJobMonth(String coApplicantsTenureInCurrentJobMonth) {
        this.coApplicantsTenureInCurrentJobMonth = coApplicantsTenureInCurrentJobMonth;
    }

    public void setCoApplicantsTenureInCurrentJobYear(String coApplicantsTenureInCurrentJobYear) {
        this.coApplicantsTenureInCurrentJobYear = coApplicantsTenureInCurrentJobYear;
    }

    public void setCoApplicantsTypeOfResident(String coApplicantsTypeOfResident) {
        this.coApplicantsTypeOfResident = coApplicantsTypeOfResident;
    }

    /**
     * Writes isConsentForGettingCibil, which is read back through isConsentForGettingCibil() at
     * the end of the class.
     */
    public void setConsentForGettingCibil(boolean consentForGettingCibil) {
        isConsentForGettingCibil = consentForGettingCibil;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerProfile(String customerProfile) {
        this.customerProfile = customerProfile;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployerCategory(String employerCategory) {
        this.employerCategory = employerCategory;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLoanTenure(String loanTenure) {
        this.loanTenure = loanTenure;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMonthlyEMI(String monthlyEMI) {
        this.monthlyEMI = monthlyEMI;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setMonthlyTotalFamilyIncome(String monthlyTotalFamilyIncome) {
        this.monthlyTotalFamilyIncome = monthlyTotalFamilyIncome;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnRoadPrice(String onRoadPrice) {
        this.onRoadPrice = onRoadPrice;
    }

    public void setOnRoadPriceId(String onRoadPriceId) {
        this.onRoadPriceId = onRoadPriceId;
    }

    /**
     * Changing the pincode here leaves validPinCode as it was. The flag has its own setter below.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductInterested(String productInterested) {
        this.productInterested = productInterested;
    }

    public void setRelationWithApplicant(String relationWithApplicant) {
        this.relationWithApplicant = relationWithApplicant;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setResidentialStatus(String residentialStatus) {
        this.residentialStatus = residentialStatus;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores only the month part. The year part must be set separately through
     * setTenureInCurrentHouseYear.
     */
    public void setTenureInCurrentHouseMonth(String tenureInCurrentHouseMonth) {
        this.tenureInCurrentHouseMonth = tenureInCurrentHouseMonth;
    }

    public void setTenureInCurrentHouseYear(String tenureInCurrentHouseYear) {
        this.tenureInCurrentHouseYear = tenureInCurrentHouseYear;
    }

    public void setTenureInCurrentJobMonth(String tenureInCurrentJobMonth) {
        this.tenureInCurrentJobMonth = tenureInCurrentJobMonth;
    }

    public void setTenureInCurrentJobYear(String tenureInCurrentJobYear) {
        this.tenureInCurrentJobYear = tenureInCurrentJobYear;
    }

    public void setTotalFamilyEMI(String totalFamilyEMI) {
        this.totalFamilyEMI = totalFamilyEMI;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Records whatever result the caller computed. This class itself never derives the flag from
     * pincode.
     */
    public void setValidPinCode(boolean validPinCode) {
        this.validPinCode = validPinCode;
    }

    /**
     * Stores into vehicleNameId despite the method's name, so getVehicleId returns the same value.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleNameId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Getters return the stored reference directly. A String field that was never set yields null,
     * so callers that parse or compare the value must handle null.
     */
    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getApplicantsAadharNumber() {
        return applicantsAadharNumber;
    }

    public String getApplicantsOtherKycDoc() {
        return applicantsOtherKycDoc;
    }

    public String getApplicantsOtherKycRefNumber() {
        return applicantsOtherKycRefNumber;
    }

    public String getApplicantsPanNumber() {
        return applicantsPanNumber;
    }

    public String getCoApplicantDOB() {
        return coApplicantDOB;
    }

    public String getCoApplicantEmployerCategory() {
        return coApplicantEmployerCategory;
    }

    public String getCoApplicantGender() {
        return coApplicantGender;
    }

    public String getCoApplicantMobile() {
        return coApplicantMobile;
    }

    public String getCoApplicantMonthlyIncome() {
        return coApplicantMonthlyIncome;
    }

    public String getCoApplicantName() {
        return coApplicantName;
    }

    public String getCoApplicantSalutation() {
        return coApplicantSalutation;
    }

    /**
     * This is the read side of the lowercase-c pair and returns coApplicantCustomerProfile.
     */
    public String getCoApplicantcustomerProfile() {
        return coApplicantCustomerProfile;
    }

    public String getCoApplicantsAadharNumber() {
        return coApplicantsAadharNumber;
    }

    public String getCoApplicantsOccupation() {
        return coApplicantsOccupation;
    }

    public String getCoApplicantsOtherKycDoc() {
        return coApplicantsOtherKycDoc;
    }

    public String getCoApplicantsOtherKycRefNumber() {
        return coApplicantsOtherKycRefNumber;
    }

    public String getCoApplicantsPanNumber() {
        return coApplicantsPanNumber;
    }

    public String getCoApplicantsResidentialStatus() {
        return coApplicantsResidentialStatus;
    }

    /**
     * Returns only the month part. Pair it with getCoApplicantsTenureInCurrentHouseYear to get the
     * full tenure.
     */
    public String getCoApplicantsTenureInCurrentHouseMonth() {
        return coApplicantsTenureInCurrentHouseMonth;
    }

    public String getCoApplicantsTenureInCurrentHouseYear() {
        return coApplicantsTenureInCurrentHouseYear;
    }

    public String getCoApplicantsTenureInCurrentJobMonth() {
        return coApplicantsTenureInCurrentJobMonth;
    }

    public String getCoApplicantsTenureInCurrentJobYear() {
        return coApplicantsTenureInCurrentJobYear;
    }

    public String getCoApplicantsTypeOfResident() {
        return coApplicantsTypeOfResident;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerProfile() {
        return customerProfile;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmployerCategory() {
        return employerCategory;
    }

    public String getGender() {
        return gender;
    }

    public String getLoanTenure() {
        return loanTenure;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMonthlyEMI() {
        return monthlyEMI;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getMonthlyTotalFamilyIncome() {
        return monthlyTotalFamilyIncome;
    }

    public String getName() {
        return name;
    }

    public String getOnRoadPrice() {
        return onRoadPrice;
    }

    public String getOnRoadPriceId() {
        return onRoadPriceId;
    }

    public String getPincode() {
        return pincode;
    }

    public String getProduct() {
        return product;
    }

    public String getProductInterested() {
        return productInterested;
    }

    public String getRelationWithApplicant() {
        return relationWithApplicant;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getResidentialStatus() {
        return residentialStatus;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getState() {
        return state;
    }

    /**
     * The applicant's tenure getters mirror the co-applicant ones: each returns one half of a
     * year/month pair as stored text.
     */
    public String getTenureInCurrentHouseMonth() {
        return tenureInCurrentHouseMonth;
    }

    public String getTenureInCurrentHouseYear() {
        return tenureInCurrentHouseYear;
    }

    public String getTenureInCurrentJobMonth() {
        return tenureInCurrentJobMonth;
    }

    public String getTenureInCurrentJobYear() {
        return tenureInCurrentJobYear;
    }

    public String getTotalFamilyEMI() {
        return totalFamilyEMI;
    }

    public String getUnitCode() {
        return unitCode;
    }

    /**
     * The is-methods return false until their setter has run, because boolean fields default to
     * false.
     */
    public boolean isApplicantsAadharAvailable() {
        return isApplicantsAadharAvailable;
    }

    public boolean isApplicantsPanAvailable() {
        return isApplicantsPanAvailable;
    }

    public boolean isCoApplicantsAadharAvailable() {
        return isCoApplicantsAadharAvailable;
    }

    public boolean isCoApplicantsPanAvailable() {
        return isCoApplicantsPanAvailable;
    }

    /**
     * Reflects only the last value passed to setValidPinCode, not the current pincode.
     */
    public boolean isValidPinCode() {
        return validPinCode;
    }

    /**
     * Returns vehicleNameId, the field written by setVehicleId.
     */
    public String getVehicleId() {
        return vehicleNameId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Returns false for a new instance, since consent is never assumed.
     */
    public boolean isConsentForGettingCibil() {
        return isConsentForGettingCibil;
    }
}
