/*
 * Base for components tied to an owner: it passes the owner's core to ComponentBase and keeps the
 * owner and its descriptor.
 */
package com.fensatia.sdk.internal;

abstract class OwnedComponent extends ComponentBase
{
  protected final Descriptor descriptor;
  protected final ComponentOwner owner;
  
  OwnedComponent(ComponentOwner owner)
  {
    super(owner.getCore());
    this.owner = owner;
    this.descriptor = owner.getDescriptor();
  }
}
