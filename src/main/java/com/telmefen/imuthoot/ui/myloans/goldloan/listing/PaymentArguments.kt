package com.telmefen.imuthoot.ui.myloans.goldloan.listing

import com.telmefen.imuthoot.data.api.request.Payment

/**
 * A payment of the gold-loans list under the names the list gives the discount fields (the
 * waiver and cashback flags, the PL cashback, the minimum due and the investment type); the
 * other fields in Payment's order.
 */
fun Payment(
    loan_type: String?, loan_date: String?, last_interest_date: String?, loan_advanceid: Long, trans_mode: Int,
    num_of_instalments: Int, paying_amount: Long, payable_principle: Long, payable_interest: Long, charges: Double,
    principle_paid: Long, interest_paid: Long, int_computed_date: String?, expiry_date: String?, loan_number: String?,
    branch_code: String?, scheme: String?, scheme_id: String?, trans_type: String?, ptype_code: Long,
    uuid: String? = null,
    isInterestWaiver: Int,
    isCashback: Boolean,
    plCashbackAmount: Int,
    isPlCashback: Int,
    minimumAmountDue: Int?,
    investmentType: Int?
): Payment = Payment(
    loan_type, loan_date, last_interest_date, loan_advanceid, trans_mode, num_of_instalments, paying_amount,
    payable_principle, payable_interest, charges, principle_paid, interest_paid, int_computed_date, expiry_date,
    loan_number, branch_code, scheme, scheme_id, trans_type, ptype_code, uuid, isInterestWaiver, isCashback,
    plCashbackAmount, isPlCashback, minimumAmountDue, investmentType
)
