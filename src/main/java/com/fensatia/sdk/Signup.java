/*
 * Mutable holder that pairs a signup code with a credential, written and read through plain
 * accessors; both fields start null and are stored without checks.
 */
package com.fensatia.sdk;

public class Signup {

  private String signupCode;
  private String credential;

  public void setSignupCode(String signupCode) {
    this.signupCode = signupCode;
  }

  public String getSignupCode() {
    return signupCode;
  }

  public void setCredential(String credential) {
    this.credential = credential;
  }

  public String getCredential() {
    return credential;
  }

  @Override
  public String toString() {
    // Both fields are quoted as they stand, so a new instance prints as Signup{signupCode='null',
    // credential='null'}.
    StringBuilder sb = new StringBuilder();
    sb.append("Signup{");
    sb.append("signupCode='").append(signupCode).append('\'');
    sb.append(", credential='").append(credential).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
