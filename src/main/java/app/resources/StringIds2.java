package app.resources;

import com.daldefen.videochat.R;

/**
 * String resource ids; each field holds a fixed integer id looked up at runtime, so values must
 * match the generated resource table.
 */
public abstract class StringIds2 {
	public static int titleLabel = 2132082733;
	public static int subtitleLabel = 2132083063;
	public static int errorMessage = 2132083883;
	public static int retryMessage = 2132083886;
	public static int cancelLabel = 2132083957;
	public static int confirmLabel = 2132083985;
	public static int closeLabel = 2132083986;
	public static int openLabel = 2132083988;
	public static int saveLabel = 2132083994;
	public static int deleteLabel = 2132083996;
	public static int searchHint = 2132083999;
	public static int emptyMessage = 2132084000;

	// Named ids, from the generated R.
	public static int block_description = R.string.block_description;
	public static int block_success = R.string.block_success;
	public static int file_provider_authority = R.string.file_provider_authority;
	public static int post_create_description = R.string.post_create_description;
	public static int post_create_title = R.string.post_create_title;
}
