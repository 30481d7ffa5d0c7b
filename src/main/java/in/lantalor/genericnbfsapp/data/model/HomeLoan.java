/*
 * Carries one home-loan application as plain text fields and four flags: the applicant's identity,
 * address, income and KYC details, a co-applicant's matching set, family totals and the loan
 * request. Android can pass it between components as a Parcel. Callers either fill it through the
 * setters after the no-argument constructor, or the platform rebuilds it through CREATOR, which
 * hands the Parcel to the Parcel constructor. writeToParcel and that constructor share one fixed
 * field order, so the data round-trips only while both lists match entry for entry. Amounts,
 * dates, rates and tenure are all stored as strings, and no member validates or computes anything.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each field is private and reached only through its getter and setter or through the Parcel path.
 * No setter checks or trims its argument, so null and empty strings are stored exactly as given.
 */
public class HomeLoan implements Parcelable {
    /**
     * The applicant fields from here down to unitCode hold identity, contact and address text.
     * None has a default value, so on a fresh instance each one is null until it is set.
     */
    private String name;
    private String emailId;
    private String mobileNumber;
    private String customerCode;
    private String gender;
    private String salutation;
    private String dob;
    private String address1;
    private String address2;
    private String state;
    private String district;
    private String city;
    private String landmark;
    private String alternatePhone;
    private String pincode;
    private String unitCode;
    /**
     * Profile, employer category, income and EMI are free-form strings. Nothing here limits them
     * to a fixed set of values or to a numeric form.
     */
    private String customerProfile;
    private String employerCategory;
    private String monthlyIncome;
    private String monthlyEMI;
    /**
     * Each availability flag sits beside the number it describes but is not tied to it. A flag can
     * be false while panNumber or aadharNumber still holds text, and the reverse is also possible.
     */
    private boolean isPanAvailable;
    private String panNumber;
    private boolean isAadharAvailable;
    private String aadharNumber;
    /**
     * otherKycDoc and kycRefNumber are kept apart from the PAN and Aadhaar pair, and the class
     * stores all of them side by side without choosing among them.
     */
    private String otherKycDoc;
    private String kycRefNumber;
    /**
     * The co-applicant block repeats the applicant's personal, income and KYC fields but has no
     * email, address, codes or alternate phone. When no co-applicant is set, these strings stay
     * null and the two co-applicant flags stay false.
     */
    private String coApplicantName;
    private String coApplicantGender;
    private String coApplicantSalutation;
    private String coApplicantDOB;
    private String coApplicantMobile;
    private String coApplicantcustomerProfile;
    private String coApplicantEmployerCategory;
    private String coApplicantMonthlyIncome;
    private String coApplicantMonthlyEMI;
    private boolean coApplicantIsPanAvailable;
    private String coApplicantPanNumber;
    private boolean coApplicantIsAadharAvailable;
    private String coApplicantAadharNumber;
    private String coApplicantOtherKycDoc;
    private String coApplicantKycRefNumber;
    /**
     * Family totals are stored as given, not derived from the applicant and co-applicant figures.
     * Setting monthlyIncome does not change monthlyTotalFamilyIncome, so the caller has to keep
     * the two consistent.
     */
    private String monthlyTotalFamilyIncome;
    private String totalFamilyEMI;
    /**
     * The loan request values (amount, rate, requested EMI, eligibility and tenure) are text, and
     * no unit or format is recorded for them here.
     */
    private String requiredAmt;
    private String rateOfInterest;
    private String requestedLoanEmi;
    private String loanEligibility;
    private String loanTenure;
    /**
     * customerId is separate from customerCode. It has its own getter and setter and is the last
     * value in the Parcel stream.
     */
    private String customerId;

    /**
     * This no-argument constructor is for building an application step by step through the
     * setters. All strings start null and all four flags start false, which is also what
     * writeToParcel sends when nothing has been set.
     */
    public HomeLoan(){}

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel, so renaming it or making it non-static stops unparcelling.
     */
    public static final Creator<HomeLoan> CREATOR = new Creator<HomeLoan>() {
        @Override
        public HomeLoan createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the same order that
            // writeToParcel wrote them.
            return new HomeLoan(in);
        }

        @Override
        public HomeLoan[] newArray(int size) {
            // Returns an array of nulls with the requested length, for use when a HomeLoan[] is
            // unparcelled.
            return new HomeLoan[size];
        }
    };

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getCity() {
        return city;
    }

    public String getCoApplicantAadharNumber() {
        return coApplicantAadharNumber;
    }

    public String getCoApplicantCustomerProfile() {
        return coApplicantcustomerProfile;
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

    public String getCoApplicantKycRefNumber() {
        return coApplicantKycRefNumber;
    }

    public String getCoApplicantMobile() {
        return coApplicantMobile;
    }

    public String getCoApplicantMonthlyEMI() {
        return coApplicantMonthlyEMI;
    }

    public String getCoApplicantMonthlyIncome() {
        return coApplicantMonthlyIncome;
    }

    public String getCoApplicantName() {
        return coApplicantName;
    }

    public String getCoApplicantOtherKycDoc() {
        return coApplicantOtherKycDoc;
    }

    public String getCoApplicantPanNumber() {
        return coApplicantPanNumber;
    }

    public String getCoApplicantSalutation() {
        return coApplicantSalutation;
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

    public String getKycRefNumber() {
        return kycRefNumber;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLoanEligibility() {
        return loanEligibility;
    }

    public String getLoanTenure() {
        return loanTenure;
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

    public String getOtherKycDoc() {
        return otherKycDoc;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public String getRateOfInterest() {
        return rateOfInterest;
    }

    public String getRequestedLoanEmi() {
        return requestedLoanEmi;
    }

    public String getRequiredAmt() {
        return requiredAmt;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getState() {
        return state;
    }

    public String getTotalFamilyEMI() {
        return totalFamilyEMI;
    }

    public String getUnitCode() {
        return unitCode;
    }

    /**
     * For the applicant's two flags, the field names carry the is prefix, so the setter names
     * setAadharAvailable and setPanAvailable drop it.
     */
    public boolean isAadharAvailable() {
        return isAadharAvailable;
    }

    public boolean isCoApplicantAadharAvailable() {
        return coApplicantIsAadharAvailable;
    }

    public boolean isCoApplicantPanAvailable() {
        return coApplicantIsPanAvailable;
    }

    public boolean isPanAvailable() {
        return isPanAvailable;
    }

    public void setAadharAvailable(boolean aadharAvailable) {
        isAadharAvailable = aadharAvailable;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoApplicantAadharNumber(String coApplicantAadharNumber) {
        this.coApplicantAadharNumber = coApplicantAadharNumber;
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

    public void setCoApplicantIsAadharAvailable(boolean coApplicantIsAadharAvailable) {
        this.coApplicantIsAadharAvailable = coApplicantIsAadharAvailable;
    }

    public void setCoApplicantIsPanAvailable(boolean coApplicantIsPanAvailable) {
        this.coApplicantIsPanAvailable = coApplicantIsPanAvailable;
    }

    public void setCoApplicantKycRefNumber(String coApplicantKycRefNumber) {
        this.coApplicantKycRefNumber = coApplicantKycRefNumber;
    }

    public void setCoApplicantMobile(String coApplicantMobile) {
        this.coApplicantMobile = coApplicantMobile;
    }

    public void setCoApplicantMonthlyEMI(String coApplicantMonthlyEMI) {
        this.coApplicantMonthlyEMI = coApplicantMonthlyEMI;
    }

    public void setCoApplicantMonthlyIncome(String coApplicantMonthlyIncome) {
        this.coApplicantMonthlyIncome = coApplicantMonthlyIncome;
    }

    public void setCoApplicantName(String coApplicantName) {
        this.coApplicantName = coApplicantName;
    }

    public void setCoApplicantOtherKycDoc(String coApplicantOtherKycDoc) {
        this.coApplicantOtherKycDoc = coApplicantOtherKycDoc;
    }

    public void setCoApplicantPanNumber(String coApplicantPanNumber) {
        this.coApplicantPanNumber = coApplicantPanNumber;
    }

    public void setCoApplicantSalutation(String coApplicantSalutation) {
        this.coApplicantSalutation = coApplicantSalutation;
    }

    public void setCoApplicantcustomerProfile(String coApplicantcustomerProfile) {
        this.coApplicantcustomerProfile = coApplicantcustomerProfile;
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

    public void setKycRefNumber(String kycRefNumber) {
        this.kycRefNumber = kycRefNumber;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLoanEligibility(String loanEligibility) {
        this.loanEligibility = loanEligibility;
    }

    public void setLoanTenure(String loanTenure) {
        this.loanTenure = loanTenure;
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

    public void setOtherKycDoc(String otherKycDoc) {
        this.otherKycDoc = otherKycDoc;
    }

    public void setPanAvailable(boolean panAvailable) {
        isPanAvailable = panAvailable;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRateOfInterest(String rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public void setRequestedLoanEmi(String requestedLoanEmi) {
        this.requestedLoanEmi = requestedLoanEmi;
    }

    public void setRequiredAmt(String requiredAmt) {
        this.requiredAmt = requiredAmt;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalFamilyEMI(String totalFamilyEMI) {
        this.totalFamilyEMI = totalFamilyEMI;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content kind this
     * method reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 49 fields in declaration order: 45 strings and 4 flags as bytes. The flags
     * argument is not used. A new field needs a write here and a read at the same position in the
     * Parcel constructor; otherwise every later field shifts by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null after the round trip.
        dest.writeString(name);
        dest.writeString(emailId);
        dest.writeString(mobileNumber);
        dest.writeString(customerCode);
        dest.writeString(gender);
        dest.writeString(salutation);
        dest.writeString(dob);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(state);
        dest.writeString(district);
        dest.writeString(city);
        dest.writeString(landmark);
        dest.writeString(alternatePhone);
        dest.writeString(pincode);
        dest.writeString(unitCode);
        dest.writeString(customerProfile);
        dest.writeString(employerCategory);
        dest.writeString(monthlyIncome);
        dest.writeString(monthlyEMI);
        // Booleans travel as one byte each, with true as 1 and false as 0. For example,
        // isPanAvailable set to true writes 1, and the reader's test 1 != 0 turns it back into
        // true.
        dest.writeByte((byte) (isPanAvailable ? 1 : 0));
        dest.writeString(panNumber);
        dest.writeByte((byte) (isAadharAvailable ? 1 : 0));
        dest.writeString(aadharNumber);
        dest.writeString(otherKycDoc);
        dest.writeString(kycRefNumber);
        dest.writeString(coApplicantName);
        dest.writeString(coApplicantGender);
        dest.writeString(coApplicantSalutation);
        dest.writeString(coApplicantDOB);
        dest.writeString(coApplicantMobile);
        dest.writeString(coApplicantcustomerProfile);
        dest.writeString(coApplicantEmployerCategory);
        dest.writeString(coApplicantMonthlyIncome);
        dest.writeString(coApplicantMonthlyEMI);
        // The co-applicant flags use the same byte encoding. On both sides they must stay at these
        // exact positions between their neighbouring strings.
        dest.writeByte((byte) (coApplicantIsPanAvailable ? 1 : 0));
        dest.writeString(coApplicantPanNumber);
        dest.writeByte((byte) (coApplicantIsAadharAvailable ? 1 : 0));
        dest.writeString(coApplicantAadharNumber);
        dest.writeString(coApplicantOtherKycDoc);
        dest.writeString(coApplicantKycRefNumber);
        // Totals and loan figures come after both applicant blocks in the stream, and this run is
        // matched line for line from monthlyTotalFamilyIncome onward in the Parcel constructor.
        dest.writeString(monthlyTotalFamilyIncome);
        dest.writeString(totalFamilyEMI);
        dest.writeString(requiredAmt);
        dest.writeString(rateOfInterest);
        dest.writeString(requestedLoanEmi);
        dest.writeString(loanEligibility);
        dest.writeString(loanTenure);
        dest.writeString(customerId);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Values are read by position
     * with no field names, so if the order differs from the writer's, values land in the wrong
     * fields instead of being matched by name.
     */
    public HomeLoan(Parcel in) {
        name = in.readString();
        emailId = in.readString();
        mobileNumber = in.readString();
        customerCode = in.readString();
        gender = in.readString();
        salutation = in.readString();
        dob = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        state = in.readString();
        district = in.readString();
        city = in.readString();
        landmark = in.readString();
        alternatePhone = in.readString();
        pincode = in.readString();
        unitCode = in.readString();
        customerProfile = in.readString();
        employerCategory = in.readString();
        monthlyIncome = in.readString();
        monthlyEMI = in.readString();
        // Any nonzero byte reads as true, and only an exact 0 gives false.
        isPanAvailable = in.readByte() != 0;
        panNumber = in.readString();
        isAadharAvailable = in.readByte() != 0;
        aadharNumber = in.readString();
        otherKycDoc = in.readString();
        kycRefNumber = in.readString();
        coApplicantName = in.readString();
        coApplicantGender = in.readString();
        coApplicantSalutation = in.readString();
        coApplicantDOB = in.readString();
        coApplicantMobile = in.readString();
        coApplicantcustomerProfile = in.readString();
        coApplicantEmployerCategory = in.readString();
        coApplicantMonthlyIncome = in.readString();
        coApplicantMonthlyEMI = in.readString();
        coApplicantIsPanAvailable = in.readByte() != 0;
        coApplicantPanNumber = in.readString();
        coApplicantIsAadharAvailable = in.readByte() != 0;
        coApplicantAadharNumber = in.readString();
        coApplicantOtherKycDoc = in.readString();
        coApplicantKycRefNumber = in.readString();
        monthlyTotalFamilyIncome = in.readString();
        totalFamilyEMI = in.readString();
        requiredAmt = in.readString();
        rateOfInterest = in.readString();
        requestedLoanEmi = in.readString();
        loanEligibility = in.readString();
        loanTenure = in.readString();
        // customerId is last on both sides, so a field appended to writeToParcel needs its read
        // added after this line.
        customerId = in.readString();
    }
}
