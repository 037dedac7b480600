/*
 * Contract for turning a certificate source into a converted certificate, with a flag that says
 * whether conversion is enabled.
 */
package com.fensatia.sdk.internal;

public abstract interface CertConverter
{
  public abstract boolean isEnabled();
  
  public abstract ConvertedCert convert(CertSource source)
    throws ConvertException, ConvertStateException, ConvertInputException;
}
