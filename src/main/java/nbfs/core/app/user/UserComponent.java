/*
 * Declares the per-user graph's factory methods: each takes one screen's module and returns that
 * screen's subcomponent. Every method here is abstract, so an implementation must supply all of
 * them, as well as whatever UserApplicationsGraph requires. The method names vary (plus,
 * addModule, module, withModule and per-screen names) and carry no meaning of their own. The type
 * of the module passed in is what selects a factory.
 */
package nbfs.core.app.user;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeComponent;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeModule;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginComponent;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginModule;
import app.core.shared.ui.screen.payment.PaymentConfirmationComponent;
import app.core.shared.ui.screen.payment.PaymentConfirmationModule;
import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayComponent;
import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayModule;
import lib.nbfs.app.di.module.success.SuccessFailureComponent;
import lib.nbfs.app.di.module.success.SuccessFailureModule;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayComponent;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayModule;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsComponent;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsModule;
import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayComponent;
import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayModule;
import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsComponent;
import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsModule;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayComponent;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayModule;
import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsComponent;
import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsModule;
import lib.app.core.ui.di.module.QrScannerComponent;
import lib.app.core.ui.di.module.QrScannerModule;
import lib.nbfs.core.ui.activity.settings.ActivityModule;
import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordComponent;
import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordModule;
import nbfs.app.core.ui.activity.forgotusername.ForgotUsernameComponent;
import nbfs.app.core.ui.activity.forgotusername.ForgotUsernameModule;
import lib.nbfs.core.ui.activity.settings.SettingsComponent;
import nbfs.app.shared.ui.activity.iplrenewal.IPLRenewalComponent;
import nbfs.app.shared.ui.activity.iplrenewal.IPLRenewalModule;
import nbfs.app.core.ui.activity.loanservice.LoanServiceConfirmComponent;
import nbfs.app.core.ui.activity.loanservice.LoanServiceConfirmModule;
import app.shared.core.feature.loan.withdrawal.WithdrawalComponent;
import app.shared.core.feature.loan.withdrawal.WithdrawalModule;
import nbfs.app.core.ui.screen.topup.TopUpComponent;
import nbfs.app.core.ui.screen.topup.TopUpModule;
import nbfs.app.core.ui.screen.topupentry.TopUpEntryComponent;
import nbfs.app.core.ui.screen.topupentry.TopUpEntryModule;
import app.nbfs.core.ui.activity.loanselect.LoanSelectComponent;
import app.nbfs.core.ui.activity.loanselect.LoanSelectModule;
import nbfs.app.core.ui.screen.selectscheme.SelectSchemeComponent;
import nbfs.app.core.ui.screen.selectscheme.SelectSchemeModule;
import app.nbfs.client.presentation.screen.renewal.RenewEntryComponent;
import app.nbfs.client.presentation.screen.renewal.RenewEntryModule;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateComponent;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateModule;

/**
 * The graph of one user (or the guest): each screen that works for that user gets its component
 * from here, then calls inject on it. DaggerAppComponent writes it out.
 */
public interface UserComponent extends UserApplicationsGraph {
    /**
     * Most factories share the name plus, and Java picks among them by the argument's static type.
     * So no two plus overloads may take the same module type, and calling plus(null) without a
     * cast does not compile because the call is ambiguous.
     */
    HomeComponent plus(HomeModule module);

    LoginComponent plus(LoginModule module);

    /**
     * Written with fully qualified types instead of imports. The name module is also used by the
     * PL quick-pay loan details factory below, and the two are told apart only by their module
     * types.
     */
    app.core.base.ui.activity.profile.UserProfileComponent module(app.core.base.ui.activity.profile.UserProfileInjector module);

    /**
     * addModule is overloaded too: an ActivityModule yields the settings component and a
     * SuccessFailureModule yields the success/failure one, so the module's class alone decides
     * which screen graph is built.
     */
    SettingsComponent addModule(ActivityModule module);

    /**
     * The forgot-username, forgot-password, QR scanner, top-up, top-up entry, scheme selection and
     * renewal entry factories each have a unique name, so they are free of overload resolution.
     */
    ForgotUsernameComponent forgotUsernameComponent(ForgotUsernameModule module);

    ForgotPasswordComponent forgotPasswordComponent(ForgotPasswordModule module);

    QrScannerComponent qrScannerComponent(QrScannerModule module);

    PaymentConfirmationComponent plus(PaymentConfirmationModule module);

    PaymentGatewayComponent plus(PaymentGatewayModule module);

    SuccessFailureComponent addModule(SuccessFailureModule module);

    HLQuickPayComponent plus(HLQuickPayModule module);

    HLQuickPayLoanDetailsComponent plus(HLQuickPayLoanDetailsModule module);

    GoldCoinEmiPayComponent plus(GoldCoinEmiPayModule module);

    GoldCoinEMIDetailsComponent plus(GoldCoinEMIDetailsModule module);

    PLQuickPayComponent plus(PLQuickPayModule module);

    PLQuickPayLoanDetailsComponent module(PLQuickPayLoanDetailsModule module);

    IPLRenewalComponent plusIplRenewalComponent(IPLRenewalModule module);

    WithdrawalComponent plus(WithdrawalModule module);

    LoanServiceConfirmComponent withModule(LoanServiceConfirmModule module);

    TopUpComponent topUpComponent(TopUpModule module);

    LoanSelectComponent plus(LoanSelectModule module);

    TopUpEntryComponent topUpEntryComponent(TopUpEntryModule module);

    SelectSchemeComponent selectSchemeComponent(SelectSchemeModule module);

    RenewEntryComponent renewEntryComponent(RenewEntryModule module);

    PanUpdateComponent plus(PanUpdateModule module);

    /**
     * These types are fully qualified because other classes share their simple names. A
     * LoanActivityModule also exists in the createloan package and is used by UserLoanFormsGraph,
     * and there are HL and PL quick-pay components as well. Importing the wrong one would pick a
     * different overload or fail to compile.
     */
    app.shared.common.ui.presenter.loan.LoanActivityComponent plus(app.shared.common.ui.presenter.loan.LoanActivityModule module);

    core.app.base.ui.activity.quickpay.QuickPayComponent plus(core.app.base.ui.activity.quickpay.QuickPayModule module);
}
