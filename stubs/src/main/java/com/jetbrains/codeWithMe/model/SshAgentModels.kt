// Stand-in for the generated protocol model of ssh agent forwarding: requests to the client's agent and its answers.
package com.jetbrains.codeWithMe.model

/** A key the agent holds: its public blob and comment. */
class SshIdentity(val keyBlob: ByteArray, val keyComment: ByteArray) {
  operator fun component1() = keyBlob
  operator fun component2() = keyComment
}

class RequestIdentitiesArg(val requesterProcessInfo: String?)

class SignRequestArg(val keyBlob: ByteArray, val data: ByteArray, val flags: UInt, val requesterProcessInfo: String?)

sealed class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

object FailureSignRequestResult : SignRequestResult()
