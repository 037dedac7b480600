/*
 * A named response type for MCPSDKBaseResponse carrying a CertificateInfo payload; it adds no
 * members.
 */
package com.bramevel.mcpsdk.certificatedownload.response;

import com.bramevel.mcpsdk.certificate.model.CertificateInfo;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;

public class CertificateInfoResponse extends MCPSDKBaseResponse<CertificateInfo> {
}
