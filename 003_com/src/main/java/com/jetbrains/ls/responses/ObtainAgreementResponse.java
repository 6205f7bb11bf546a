/*
 * A public class with no declared members, so it holds no state.
 */
package com.jetbrains.ls.responses;

public class ObtainAgreementResponse {
}
