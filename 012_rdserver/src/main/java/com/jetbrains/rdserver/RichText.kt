package com.jetbrains.rdserver

import com.jetbrains.ide.model.popups.RdRichAttributedText

/** This text as a client shows it. */
fun String.toRichAttributedText(): RdRichAttributedText = RdRichAttributedText(this)
