/*
 * Holds four shared ComposableLambdaImpl wrappers, one each for the stateless account, password,
 * nickname and code label contents. Each is built once with its own numeric key and false as the
 * second argument.
 */
package com.jl.music.library.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class LoginComposables {
    public static final ComposableLambdaImpl accountLabel = new ComposableLambdaImpl(1365015518, false, AccountLabelContent.INSTANCE);
    public static final ComposableLambdaImpl passwordLabel = new ComposableLambdaImpl(-1191169195, false, PasswordLabelContent.INSTANCE);
    public static final ComposableLambdaImpl nicknameLabel = new ComposableLambdaImpl(829373049, false, NicknameLabelContent.INSTANCE);
    public static final ComposableLambdaImpl codeLabel = new ComposableLambdaImpl(-900095550, false, CodeLabelContent.INSTANCE);
}
