/*
 * Carries one personal-loan application between Android components: applicant identity, address,
 * employment, residence, existing monthly obligations and the requested amount. Fields are set and
 * read through plain accessors, with no validation and no derived values. writeToParcel and the
 * private Parcel constructor form a pair that writes and reads every field in one fixed sequence,
 * and CREATOR hands that constructor to the platform. The two methods must stay in lockstep, or
 * values land in the wrong fields.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLoan implements Parcelable {

    /**
     * Identity and contact fields are all strings and may be null; writeString carries a null
     * value through a parcel.
     */
    private String name;
    private String emailId;
    private String mobileNumber;
    private String customerCode;

    /**
     * dob is an unparsed string, and no date format is enforced here.
     */
    private String gender;
    private String dob;

    /**
     * Address and request fields. pincode, alternatePhone and requestedAmount are strings, so
     * leading zeros and whatever format the caller supplies are kept as given. Nothing here checks
     * that requestedAmount is numeric.
     */
    private String address1;
    private String address2;
    private String state;
    private String district;
    private String city;
    private String landmark;
    private String alternatePhone;
    private String pincode;
    private String unitCode;
    private String requestedAmount;

    /**
     * Employment details. otherDesignation is a separate free-text field stored beside
     * designation, and monthlyIncome is a string, like requestedAmount.
     */
    private String designation;
    private String otherDesignation;
    /**
     * Booleans in this class default to false, and each one travels through a parcel as a single
     * byte.
     */
    private boolean isSalaried;
    private String monthlyIncome;
    private String salaryDisbursedThrough;
    private String typeOfEmployment;

    /**
     * panNumber is independent of isPanAvailable; neither setter clears or checks the other.
     */
    private boolean isPanAvailable;
    private String panNumber;

    /**
     * nameOfOwner and relationWithOwner are stored whether or not proof of ownership is marked as
     * available.
     */
    private String typeOfResidence;
    private boolean isProofOfOwnerShipAvailable;

    private String nameOfOwner;
    private String relationWithOwner;
    /**
     * Tenure and experience are split into separate year and month strings; for example, two years
     * five months is stored as "2" and "5". Nothing here combines the two or limits the month
     * value.
     */
    private String tenureInCurrentHouseYear;
    private String tenureInCurrentHouseMonth;
    private String tenureInCurrentJobYear;
    private String tenureInCurrentJobMonth;
    private String workExperienceYear;
    private String workExperienceMonth;
    private String companyName;
    /**
     * The obligation amounts are whole-number ints defaulting to 0. isAnyMonthlyObligations does
     * not gate them: amounts set while it is false are still kept and parceled.
     */
    private boolean isAnyMonthlyObligations;
    private int homeEMI;
    private int autoEMI;
    private int twoWheelerEMI;
    private int consumerEMI;
    private int creditCardOutstanding;
    private int personalLoanEMI;
    private int others;
    /**
     * netMonthlyObligations is stored as given. No code here sums the EMI and outstanding fields
     * into it, so a caller that changes one of those must set this field too.
     */
    private int netMonthlyObligations;
    private String salutation;
    private String customerId;

    /**
     * Getters return the stored values directly: a string getter returns null, and an int getter
     * 0, for anything never set.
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

    public int getAutoEMI() {
        return autoEMI;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getConsumerEMI() {
        return consumerEMI;
    }

    public int getCreditCardOutstanding() {
        return creditCardOutstanding;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDesignation() {
        return designation;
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

    public String getGender() {
        return gender;
    }

    public int getHomeEMI() {
        return homeEMI;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getName() {
        return name;
    }

    public String getNameOfOwner() {
        return nameOfOwner;
    }

    public int getNetMonthlyObligations() {
        return netMonthlyObligations;
    }

    public String getOtherDesignation() {
        return otherDesignation;
    }

    public int getOthers() {
        return others;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public int getPersonalLoanEMI() {
        return personalLoanEMI;
    }

    public String getPincode() {
        return pincode;
    }

    public String getRelationWithOwner() {
        return relationWithOwner;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public String getSalaryDisbursedThrough() {
        return salaryDisbursedThrough;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getState() {
        return state;
    }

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

    public int getTwoWheelerEMI() {
        return twoWheelerEMI;
    }

    public String getTypeOfEmployment() {
        return typeOfEmployment;
    }

    public String getTypeOfResidence() {
        return typeOfResidence;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getWorkExperienceMonth() {
        return workExperienceMonth;
    }

    public String getWorkExperienceYear() {
        return workExperienceYear;
    }

    /**
     * Boolean accessors keep the "is" name while their setters drop it, so
     * setAnyMonthlyObligations pairs with isAnyMonthlyObligations and setPanAvailable with
     * isPanAvailable.
     */
    public boolean isAnyMonthlyObligations() {
        return isAnyMonthlyObligations;
    }

    public boolean isPanAvailable() {
        return isPanAvailable;
    }

    public boolean isProofOfOwnerShipAvailable() {
        return isProofOfOwnerShipAvailable;
    }

    public boolean isSalaried() {
        return isSalaried;
    }

    /**
     * Setters assign without trimming, validation or null checks, and none of them updates any
     * other field.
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

    public void setAnyMonthlyObligations(boolean anyMonthlyObligations) {
        isAnyMonthlyObligations = anyMonthlyObligations;
    }

    public void setAutoEMI(int autoEMI) {
        this.autoEMI = autoEMI;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConsumerEMI(int consumerEMI) {
        this.consumerEMI = consumerEMI;
    }

    public void setCreditCardOutstanding(int creditCardOutstanding) {
        this.creditCardOutstanding = creditCardOutstanding;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomeEMI(int homeEMI) {
        this.homeEMI = homeEMI;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameOfOwner(String nameOfOwner) {
        this.nameOfOwner = nameOfOwner;
    }

    /**
     * The value is not recomputed from the individual EMI values; whatever is set here is what
     * gets parceled.
     */
    public void setNetMonthlyObligations(int netMonthlyObligations) {
        this.netMonthlyObligations = netMonthlyObligations;
    }

    public void setOtherDesignation(String otherDesignation) {
        this.otherDesignation = otherDesignation;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public void setPanAvailable(boolean panAvailable) {
        isPanAvailable = panAvailable;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPersonalLoanEMI(int personalLoanEMI) {
        this.personalLoanEMI = personalLoanEMI;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProofOfOwnerShipAvailable(boolean proofOfOwnerShipAvailable) {
        isProofOfOwnerShipAvailable = proofOfOwnerShipAvailable;
    }

    public void setRelationWithOwner(String relationWithOwner) {
        this.relationWithOwner = relationWithOwner;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setSalaried(boolean salaried) {
        isSalaried = salaried;
    }

    public void setSalaryDisbursedThrough(String salaryDisbursedThrough) {
        this.salaryDisbursedThrough = salaryDisbursedThrough;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setState(String state) {
        this.state = state;
    }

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

    public void setTwoWheelerEMI(int twoWheelerEMI) {
        this.twoWheelerEMI = twoWheelerEMI;
    }

    public void setTypeOfEmployment(String typeOfEmployment) {
        this.typeOfEmployment = typeOfEmployment;
    }

    public void setTypeOfResidence(String typeOfResidence) {
        this.typeOfResidence = typeOfResidence;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setWorkExperienceMonth(String workExperienceMonth) {
        this.workExperienceMonth = workExperienceMonth;
    }

    public void setWorkExperienceYear(String workExperienceYear) {
        this.workExperienceYear = workExperienceYear;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings, bytes and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. It follows the field declaration order: 18
        // strings, then isSalaried, and so on. The private constructor reads in exactly this
        // order, so a field added, removed or moved here must change there at the same position.
        dest.writeString(this.name);
        dest.writeString(this.emailId);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.customerCode);
        dest.writeString(this.gender);
        dest.writeString(this.dob);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.state);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeString(this.landmark);
        dest.writeString(this.alternatePhone);
        dest.writeString(this.pincode);
        dest.writeString(this.unitCode);
        dest.writeString(this.requestedAmount);
        dest.writeString(this.designation);
        dest.writeString(this.otherDesignation);
        // Each boolean becomes a single byte, 1 or 0; for example, isSalaried true writes 1.
        dest.writeByte(this.isSalaried ? (byte) 1 : (byte) 0);
        dest.writeString(this.monthlyIncome);
        dest.writeString(this.salaryDisbursedThrough);
        dest.writeString(this.typeOfEmployment);
        dest.writeByte(this.isPanAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.panNumber);
        dest.writeString(this.typeOfResidence);
        dest.writeByte(this.isProofOfOwnerShipAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.nameOfOwner);
        dest.writeString(this.relationWithOwner);
        dest.writeString(this.tenureInCurrentHouseYear);
        dest.writeString(this.tenureInCurrentHouseMonth);
        dest.writeString(this.tenureInCurrentJobYear);
        dest.writeString(this.tenureInCurrentJobMonth);
        dest.writeString(this.workExperienceYear);
        dest.writeString(this.workExperienceMonth);
        dest.writeString(this.companyName);
        dest.writeByte(this.isAnyMonthlyObligations ? (byte) 1 : (byte) 0);
        // The eight obligation ints follow in a fixed order: home, auto, two-wheeler, consumer,
        // credit card, personal loan, others and net.
        dest.writeInt(this.homeEMI);
        dest.writeInt(this.autoEMI);
        dest.writeInt(this.twoWheelerEMI);
        dest.writeInt(this.consumerEMI);
        dest.writeInt(this.creditCardOutstanding);
        dest.writeInt(this.personalLoanEMI);
        dest.writeInt(this.others);
        dest.writeInt(this.netMonthlyObligations);
        // salutation and customerId close the sequence, after the ints, matching their place at
        // the end of the declarations.
        dest.writeString(this.salutation);
        dest.writeString(this.customerId);
    }

    /**
     * Private so that only CREATOR rebuilds an instance from a parcel. Each read consumes the next
     * value, so this must mirror writeToParcel one for one. Dropping the emailId read, for
     * example, would load the mobile number into emailId and shift every field after it.
     */
    private PersonalLoan(Parcel in) {
        this.name = in.readString();
        this.emailId = in.readString();
        this.mobileNumber = in.readString();
        this.customerCode = in.readString();
        this.gender = in.readString();
        this.dob = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.state = in.readString();
        this.district = in.readString();
        this.city = in.readString();
        this.landmark = in.readString();
        this.alternatePhone = in.readString();
        this.pincode = in.readString();
        this.unitCode = in.readString();
        this.requestedAmount = in.readString();
        this.designation = in.readString();
        this.otherDesignation = in.readString();
        // Any nonzero byte reads as true; only 0 gives false.
        this.isSalaried = in.readByte() != 0;
        this.monthlyIncome = in.readString();
        this.salaryDisbursedThrough = in.readString();
        this.typeOfEmployment = in.readString();
        this.isPanAvailable = in.readByte() != 0;
        this.panNumber = in.readString();
        this.typeOfResidence = in.readString();
        this.isProofOfOwnerShipAvailable = in.readByte() != 0;
        this.nameOfOwner = in.readString();
        this.relationWithOwner = in.readString();
        this.tenureInCurrentHouseYear = in.readString();
        this.tenureInCurrentHouseMonth = in.readString();
        this.tenureInCurrentJobYear = in.readString();
        this.tenureInCurrentJobMonth = in.readString();
        this.workExperienceYear = in.readString();
        this.workExperienceMonth = in.readString();
        this.companyName = in.readString();
        this.isAnyMonthlyObligations = in.readByte() != 0;
        // The ints come back in the order they were written. A mismatch here would not throw; it
        // would silently swap amounts between fields.
        this.homeEMI = in.readInt();
        this.autoEMI = in.readInt();
        this.twoWheelerEMI = in.readInt();
        this.consumerEMI = in.readInt();
        this.creditCardOutstanding = in.readInt();
        this.personalLoanEMI = in.readInt();
        this.others = in.readInt();
        this.netMonthlyObligations = in.readInt();
        this.salutation = in.readString();
        this.customerId = in.readString();
    }

    /**
     * Builds an empty application to be filled through the setters; every field starts as null,
     * false or 0.
     */
    public PersonalLoan() {}

    /**
     * The platform uses this to rebuild instances from a parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<PersonalLoan> CREATOR = new Parcelable.Creator<PersonalLoan>() {
        public PersonalLoan createFromParcel(Parcel source) {
            return new PersonalLoan(source);
        }

        public PersonalLoan[] newArray(int size) {
            return new PersonalLoan[size];
        }
    };
}
