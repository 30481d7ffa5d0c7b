/*
 * Holds two string fields and a list of OglSchemes, which may be null.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import java.util.List;

public class OglTopupResponse {
    public String otherchargesclosure;
    public String servicechargeclosure;
    public List<OglSchemes> schemes;
}
