/*
 * Turns the ApplyHomeLoan model the steps filled in, plus a tenure passed in separately, into the
 * save request sent to the server. Each nullable number in the model is replaced by 0 and sent as
 * its decimal text, and each nullable text is replaced by the empty string, so no model value
 * reaches the request as null.
 */
package com.telmefen.imuthoot.ui.applyhomeloan

import com.telmefen.imuthoot.data.api.request.MirageHLSaveHLRequestRequest
import com.telmefen.imuthoot.data.model.ApplyHomeLoan

/** The home loan application the server keeps, built from what the steps collected in [ApplyHomeLoan]. */
object HomeLoanApplication {
    @JvmStatic
    fun of(@Suppress("UNUSED_PARAMETER") viewModel: ApplyHomeLoanViewModel, loan: ApplyHomeLoan, tenure: String): MirageHLSaveHLRequestRequest {
        // Monthly obligations stay a Long, 0 when missing, because the request takes that one as a
        // number; monthlySalary below is sent as text instead, so 45000 becomes "45000".
        val obligations = loan.monthlyObligations ?: 0L
        // Some request fields share a source, so changing that source changes both of them. A
        // cityId of 12 gives "12" for both city_id and location_id. customerName fills lead_name
        // and owner_name, and netMonthlySalary fills monthly_family_income and net_monthly_salary.
        // monthlyFamilyObligations fills monthly_family_emi and monthly_family_obligations. A
        // missing id and a real id of 0 both arrive as "0", and salary_disbursed_thru is always
        // "0".
        return MirageHLSaveHLRequestRequest(
            addl_kyc = (loan.otherKYCDocumentId ?: 0).toString(),
            addl_kyc_ref_number = loan.kycReferenceNumber.orEmpty(),
            address1 = loan.addressLine1.orEmpty(),
            address2 = loan.addressLine2.orEmpty(),
            ca_addl_kyc = (loan.coApplicantOtherKYCDocumentId ?: 0).toString(),
            ca_addl_kyc_number = loan.coApplicantKYCReferenceNumber.orEmpty(),
            ca_customer_profile = (loan.coApplicantCustomerProfileId ?: 0).toString(),
            ca_dob = loan.coApplicantDOB.orEmpty(),
            ca_employer_category = (loan.coApplicantEmployerCategoryId ?: 0).toString(),
            ca_gender = (loan.coApplicantGender ?: 0).toString(),
            ca_kyc_for_cibil = (loan.coApplicantKYCForCibil ?: 0).toString(),
            ca_kyc_for_cibil_number = loan.coApplicantPANOrAadharNumber.orEmpty(),
            ca_mobile_number = loan.coApplicantMobileNumber.orEmpty(),
            ca_monthly_emi = loan.coApplicantMonthlyEMI.orEmpty(),
            ca_monthly_income = loan.coApplicantMonthlyIncome.orEmpty(),
            ca_salutation = (loan.caSalutation ?: 0).toString(),
            city_id = (loan.cityId ?: 0).toString(),
            co_applicant_name = loan.coApplicantName.orEmpty(),
            customer_email = loan.customerEmail.orEmpty(),
            customerid = (loan.customerId ?: 0).toString(),
            district_id = (loan.districtId ?: 0).toString(),
            dob = loan.dateOfBirth.orEmpty(),
            employer_category = (loan.employerCategoryId ?: 0).toString(),
            gender = (loan.gender ?: 0).toString(),
            is_pan_available = loan.isPANAvailable.orEmpty(),
            kyc_for_cibil = (loan.kycForCibil ?: 0).toString(),
            kyc_number = loan.panOrAadharNumber.orEmpty(),
            landmark = loan.landMark.orEmpty(),
            lead_name = loan.customerName.orEmpty(),
            loan_tenure = tenure,
            location_id = (loan.cityId ?: 0).toString(),
            mobile_number = loan.customerMobile.orEmpty(),
            monthly_family_emi = loan.monthlyFamilyObligations.orEmpty(),
            monthly_family_income = loan.netMonthlySalary.orEmpty(),
            monthly_family_obligations = loan.monthlyFamilyObligations.orEmpty(),
            monthly_obligations = obligations,
            monthly_salary = (loan.monthlySalary ?: 0L).toString(),
            net_monthly_salary = loan.netMonthlySalary.orEmpty(),
            other_contact_number = loan.otherContactNumber.orEmpty(),
            owner_name = loan.customerName.orEmpty(),
            pin_code = loan.pinCode.orEmpty(),
            required_amount = loan.requiredAmount.orEmpty(),
            salary_disbursed_thru = "0",
            salutation = (loan.salutation ?: 0).toString(),
            state_id = (loan.stateId ?: 0).toString(),
        )
    }
}
