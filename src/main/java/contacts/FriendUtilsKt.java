/*
 * Helpers that turn a linphone Friend into Android-facing data: the open presence contact for an
 * address, a contact photo Uri, and an androidx Person. toPerson loads the avatar with Glide from
 * the photo field, or from the Uri that getThumbnailUri obtains through getPhotoUri. When neither
 * gives a bitmap, it falls back to the repository's avatar. getPhotoUri prefers the Android
 * contact named by the ref key and uses the photo field only when there is no ref key.
 */
package contacts;

import androidx.core.app.Person;

import utils.ImageUtils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.daldefen.videochat.AppApplication;

import java.io.IOException;

import org.linphone.core.Friend;
import org.linphone.core.PresenceBasicStatus;
import org.linphone.core.PresenceModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Friend对象的扩展函数工具类
 * 提供与Friend相关的各种辅助方法
 */
public abstract class FriendUtilsKt {
	/**
	 * 获取指定值对应的开放状态联系方式
	 * @param value 要检查的联系方式值
	 * @return 如果状态为Open则返回联系方式，否则返回null
	 */
	public static final String getOpenPresenceContact(Friend friend, String value) {
		Intrinsics.checkNotNullParameter(friend, "<this>");
		Intrinsics.checkNotNullParameter(value, "value");
		// The presence contact is returned only when a model exists for this address and its basic
		// status is Open; a missing model or any other status yields null.
		PresenceModel presenceModelForUriOrTel = friend.getPresenceModelForUriOrTel(value);
		if (presenceModelForUriOrTel != null && presenceModelForUriOrTel.getBasicStatus() == PresenceBasicStatus.Open) {
			return presenceModelForUriOrTel.getContact();
		}
		return null;
	}

	/**
	 * 获取Friend的Person对象
	 */
	public static final Person toPerson(Friend friend) {
		try {
			Intrinsics.checkNotNullParameter(friend, "<this>");
			Person.Builder builder = new Person.Builder().setName(friend.getName());
			Intrinsics.checkNotNullExpressionValue(builder, "Builder().setName(name)");
			
			// 处理头像图片
			Bitmap bitmap = null;
			// A non-empty photo field is loaded with Glide and centre-cropped to 100 by 100
			// pixels; submit().get() blocks the calling thread until loading finishes.
			if (!TextUtils.isEmpty(friend.getPhoto())) {
				// 如果有自定义头像，加载自定义头像
				bitmap = (Bitmap) (
					(com.bumptech.glide.RequestBuilder) (
						(com.bumptech.glide.RequestBuilder) 
						com.bumptech.glide.Glide.with(
							AppApplication.Companion.getCoreContext().getContext()
						).asBitmap().centerCrop()
					).override(100, 100)
				).load(
					friend.getPhoto()
				).submit().get();
			} else {
				// 否则使用系统头像(如果有)
				bitmap = ImageUtils.INSTANCE.getBitmapFromUri(
					AppApplication.Companion.getCoreContext().getContext(), 
					getThumbnailUri(friend)
				);
			}
			
			IconCompat icon = null;
			// When no bitmap was obtained, the repository's shared avatar icon is used instead.
			if (bitmap == null) {
				// 如果没有头像，使用默认头像
				icon = AppApplication.Companion.getCoreContext().getContactsRepository().getContactAvatar();
			} else {
				icon = IconCompat.createWithAdaptiveBitmap(bitmap);
				Intrinsics.checkNotNullExpressionValue(icon, "{\n            IconCompat…ptiveBitmap(bm)\n        }");
			}
			
			builder.setIcon(icon);
			builder.setKey(friend.getRefKey());  // 设置引用键
			builder.setUri(friend.getNativeUri());  // 设置原生URI
			builder.setImportant(friend.getStarred());  // 设置是否收藏
			
			Person person = builder.build();
			Intrinsics.checkNotNullExpressionValue(person, "personBuilder.build()");
			return person;
		} catch (Throwable throwable) {
			// Checked exceptions from the blocking Glide get() leave unchanged, without wrapping.
			throw rethrow(throwable);
		}
	}

	/**
	 * 获取Friend的图片或缩略图URI
	 * @param preferThumbnail 是否优先获取缩略图
	 * @return 图片或缩略图的URI
	 */
	public static final Uri getPhotoUri(Friend friend, boolean preferThumbnail) {
		Intrinsics.checkNotNullParameter(friend, "<this>");
		String refKey = friend.getRefKey();
		// The ref key is treated as a numeric contact id; a non-numeric key makes parseLong throw,
		// and the outer catch then returns null.
		if (refKey != null) {
			try {
				// 转换字符串ID为Long类型，并构建联系人URI
				Uri contactUri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, 
					Long.parseLong(refKey)
				);
				Intrinsics.checkNotNullExpressionValue(contactUri, "withAppendedId(\n        …ey.toLong()\n            )");
				
				// 如果需要优先获取图片而非缩略图
				if (!preferThumbnail) {
					// 构建完整图片路径
					Uri displayPhotoUri = Uri.withAppendedPath(
						contactUri, 
						"display_photo"
					);
					ContentResolver contentResolver = 
						AppApplication.Companion.getCoreContext().getContext().getContentResolver();
					
					// 尝试打开资源以验证图片是否存在
					try {
						// The full-size photo is returned only if the resolver can open it; a
						// missing photo throws FileNotFoundException, which is an IOException, and
						// control falls through to the thumbnail.
						AssetFileDescriptor descriptor = 
							contentResolver.openAssetFileDescriptor(
								displayPhotoUri, 
								"r"
							);
						if (descriptor != null) {
							// The descriptor is opened only to test that the photo exists, so it
							// is closed straight away.
							descriptor.close();
							return displayPhotoUri;
						}
					} catch (IOException ignored) {
						// 忽略异常，继续获取缩略图
					}
				}
				
				// 返回缩略图路径
				return Uri.withAppendedPath(contactUri, "photo");
			} catch (Exception ignored) {
				return null;
			}
		}
		
		// 如果没有refKey但有photo字段，尝试解析photo字段
		if (friend.getPhoto() != null) {
			try {
				// Without a ref key, the photo field is parsed as a Uri string.
				return Uri.parse(friend.getPhoto());
			} catch (Exception ignored) {
				return null;
			}
		}
		
		return null;
	}
	
	/**
	 * 获取Friend的缩略图URI
	 * @return 缩略图的URI
	 */
	public static final Uri getThumbnailUri(Friend friend) {
		Intrinsics.checkNotNullParameter(friend, "<this>");
		// Passing true skips the display_photo probe, so this path never opens a file descriptor.
		return getPhotoUri(friend, true);
	}

	// 原样抛出受检异常，无需在方法上声明
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets any Throwable, checked or not, leave without a throws
		// clause; the RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
