/*
 * Holds one home loan application's applicant and co-applicant details as a single mutable record.
 * Numeric ids, gender and salutation are held as Int, and two obligation and salary amounts as
 * Long, while most amounts stay as strings. The requestedLoanAmount property is a second name for
 * requiredAmount.
 */
package com.telmefen.imuthoot.data.model

/**
 * Every constructor property is a nullable var that defaults to "" or 0, so a no-argument instance
 * can be built and filled in later. As a data class, its equals, hashCode, copy and toString cover
 * only these constructor properties.
 */
data class ApplyHomeLoan(
    var customerName: String? = "",
    var customerEmail: String? = "",
    var customerMobile: String? = "",
    var customerId: Int? = 0,
    var customerCode: String? = "",
    var salutation: Int? = 0,
    var dateOfBirth: String? = "",
    var gender: Int? = 0,
    var addressLine1: String? = "",
    var addressLine2: String? = "",
    var landMark: String? = "",
    var city: String? = "",
    var cityId: Int? = 0,
    var state: String? = "",
    var stateId: Int? = 0,
    var district: String? = "",
    var districtId: Int? = 0,
    var pinCode: String? = "",
    var leadName: String? =  "",
    var otherContactNumber: String? =  "",
    var customerProfile: String? =  "",
    var customerProfileId: Int? =  0,
    var employerCategory: String? =  "",
    var employerCategoryId: Int? = 0,
    var monthlyIncome: String? = "",
    var monthlyEMI: String? =  "",
    var kycForCibil: Int? = 0,
    var panOrAadharNumber: String? =  "",
    var otherKYCDocument: String? =  "",
    var otherKYCDocumentId: Int? =  0,
    var kycReferenceNumber: String? = "",
    var loanTenure: String? = "",
    var isPANAvailable: String? =  "",
    var monthlyObligations: Long? =  0,
    var monthlySalary: Long? = 0,
    var coApplicantName: String? =  "",
    var coApplicantGender: Int? =  0,
    var coApplicantDOB: String? =  "",
    var coApplicantMobileNumber: String? =  "",
    var coApplicantCustomerProfile: String? =  "",
    var coApplicantCustomerProfileId: Int? =  0,
    var coApplicantEmployerCategory: String? =  "",
    var coApplicantEmployerCategoryId: Int? =  0,
    var coApplicantMonthlyIncome: String? =  "",
    var coApplicantMonthlyEMI: String? =  "",
    var coApplicantKYCForCibil: Int? =  0,
    var coApplicantPANOrAadharNumber: String? =  "",
    var coApplicantOtherKYCDocument: String? =  "",
    var coApplicantOtherKYCDocumentId: Int? =  0,
    var coApplicantKYCReferenceNumber: String? =  "",
    var requiredAmount: String? =  "",
    var caSalutation: Int? =  0,
    var monthlyFamilyObligations: String? =  "",
    var netMonthlySalary: String? =  ""

) {
    /** The amount the applicant needs (the required amount step's entry, digits only). */
    var requestedLoanAmount: String?
        get() = requiredAmount
        set(value) {
            // The property has no backing field, so setting it writes requiredAmount. For example,
            // after requiredAmount = "500000", reading requestedLoanAmount returns "500000", and
            // copy() carries the value through requiredAmount.
            requiredAmount = value
        }
}
