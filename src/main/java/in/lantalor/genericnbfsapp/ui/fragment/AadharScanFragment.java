/*
 * Lets the user enter an Aadhaar number in the gold loan flow, either by typing or by reading a QR
 * code. A tap on the scan image asks for the camera permission and, once it is granted, starts the
 * QR scanner for a result. The returned text is parsed as XML, and the uid attribute is written
 * into the number field when it has exactly twelve characters. The field is prefilled from the
 * host activity's GoldLoan when that already holds a number, and getAadharNo hands the current
 * text to callers.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AadharScanFragment extends BaseActivityFragment<GoldLoanActivity> {

    @BindView(R.id.tiedt_aadhar_no)
    public TextInputEditText tiedtAadharNo;
    @BindView(R.id.til_coapplicant_kyc_reference_no)
    public TextInputLayout tilCoapplicantKycReferenceNo;
    /**
     * Request code for the scanner activity; onActivityResult only parses results that come back
     * with this same code.
     */
    public int requestCode = 11;

    /**
     * Concatenating with an empty string turns the field's Editable into a String.
     */
    public String getAadharNo() {
        return tiedtAadharNo.getText() + "";
    }

    /**
     * Parse errors are printed and leave doc null; uid then stays empty, which leads to the
     * scan-again message.
     */
    public void extractAadharFromXml(String xml) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        Document doc = null;
        try {
            // External entities in the scanned XML are never resolved
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            InputSource source = new InputSource();
            source.setCharacterStream(new StringReader(xml));
            doc = builder.parse(source);
            doc.getDocumentElement().normalize();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String uid = "";
        if (doc != null) {
            NodeList nList = doc.getElementsByTagName("PrintLetterBarcodeData");
            // If there are several PrintLetterBarcodeData elements, each one overwrites uid, so
            // the last one's uid wins; getAttribute returns an empty string when the attribute is
            // absent.
            for (int i = 0; i < nList.getLength(); i++) {
                Node node = nList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) node;
                    uid = eElement
                            .getAttribute("uid");
                }
            }
        }
        // Only a twelve-character uid is accepted. A twelve-character value fills the field, while
        // an eleven-character value or an empty one clears the field and shows the scan-again
        // toast.
        if (!uid.isEmpty() && uid.length() == 12) {
            tiedtAadharNo.setText(uid);
        } else {
            tiedtAadharNo.setText("");
            Toast.makeText(getHostActivity(), getResources().getString(R.string.plz_scan_again)
                    , Toast.LENGTH_SHORT).show();
        }
    }

    public void openQrScanner() {
        // RxPermissions shows the system dialog if needed and emits whether CAMERA was granted; on
        // denial nothing happens and the scanner does not start.
        RxPermissions rxPermissions = new RxPermissions(getHostActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new LoanCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean accepted) {
                        super.onSuccess(accepted);
                        if (accepted) {
                            startActivityForResult(new Intent(getHostActivity(), QrScannerActivity.class)
                                    , requestCode);
                        }
                    }
                });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The field is prefilled only when the loan already carries a non-empty number; otherwise
        // it keeps whatever the layout gave it.
        GoldLoan loan = getHostActivity().getGoldLoan();
        if (loan.getAdhaarNumber() != null && !loan.getAdhaarNumber().isEmpty()) {
            tiedtAadharNo.setText(getHostActivity().getGoldLoan().getAdhaarNumber());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this compares the incoming code with the field's
        // value; resultCode is not checked, so any non-null data for that code is parsed.
        if (requestCode == this.requestCode && data != null) {
            // Reads the scanner's raw text from the QR_SCAN_RESULT extra.
            String scanResult = data.getExtras().getString("QR_SCAN_RESULT");
            extractAadharFromXml(scanResult);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.imv_scan_aadhar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_scan_aadhar:
                openQrScanner();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_aadhar_scan;
    }

    @Override
    public void showFieldErrors(ArrayMap<Integer, Integer> fieldErrors) {

    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    public void setStepListener(GoldLoanStep1Fragment.Step1Listener step1Listener) {

    }
}
