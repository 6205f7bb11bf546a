/*
 * A public class with no members, so an instance carries no chain data.
 */
package com.jetbrains.certchain.model;

public class CertificateChain {
}
