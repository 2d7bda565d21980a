package com.jl.music.library.ui;

/**
 * Holds the text and icon slots for the player's action menu. They are built once at class load
 * and shared by every caller, and each integer key differs from all the others.
 */
public final class PlayerActionComposables {

    public static final P.e_2 moreActionsIcon = new P.e_2(-1730998569, false, MoreVertIconLambda.INSTANCE);

    public static final P.e_2 favoriteText = new P.e_2(-1530863090, false, FavoriteTextLambda.INSTANCE);

    public static final P.e_2 favoriteIcon = new P.e_2(99991595, false, GenericIconLambda.INSTANCE);

    public static final P.e_2 downloadText = new P.e_2(-464580361, false, DownloadTextLambda.INSTANCE);

    public static final P.e_2 downloadIcon = new P.e_2(-876291116, false, CheckIconLambda.INSTANCE);

    public static final P.e_2 addToPlaylistText = new P.e_2(717652374, false, AddToPlaylistTextLambda.INSTANCE);

    public static final P.e_2 addToPlaylistIcon = new P.e_2(305941619, false, PlaylistAddIconLambda.INSTANCE);

    public static final P.e_2 playNextText = new P.e_2(1899885109, false, PlayNextTextLambda.INSTANCE);

    public static final P.e_2 playNextIcon = new P.e_2(1488174354, false, QueueIconLambda.INSTANCE);

    public static final P.e_2 shareText = new P.e_2(-1212849452, false, ShareTextLambda.INSTANCE);

    public static final P.e_2 shareIcon = new P.e_2(-1624560207, false, ShareIconLambda.INSTANCE);
}
