package com.telmefen.imuthoot.ui.myloans.goldloan.listing

import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import repository.UserRepository

/** The server's block of a page, as the gold-loans list asks it of its repository. */
fun UserRepository.isFeatureBlocked(pageNo: Int): Boolean = UserRepository.isFeatureBlocked(pageNo)

/** The loan's payable principal, as the list asks it of the my-loans view model. */
fun MyLoansViewModel.formatPrincipal(goldLoan: GoldLoan): String = MyLoansViewModel.formatPrincipal(goldLoan)
