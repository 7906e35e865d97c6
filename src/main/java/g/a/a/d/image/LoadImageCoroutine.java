/*
 * Coroutine body that loads an image for the image view model. It sets the view model's state to
 * Loading, starts a Picasso request for the URL and returns at once. The outcome arrives later
 * through a Target whose callbacks set the state to Success with the bitmap or to Failure with an
 * exception. The view model keeps that Target in its target field.
 */
package g.a.a.d.image;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.norreno.mangajap.fragments.image.ImageViewModel$getImage$1", f = "ImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $imageUrl;
    public CoroutineScope p$;
    public final ImageViewModel this$0;

    public LoadImageCoroutine(ImageViewModel imageViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageViewModel;
        this.$imageUrl = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadImageCoroutine imageViewModel$getImage$1 = new LoadImageCoroutine(this.this$0, this.$imageUrl, continuation);
        imageViewModel$getImage$1.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) imageViewModel$getImage$1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        LoadImageCoroutine imageViewModel$getImage$1 = new LoadImageCoroutine(this.this$0, this.$imageUrl, continuation2);
        imageViewModel$getImage$1.p$ = coroutineScope;
        Unit unit = Unit.INSTANCE;
        imageViewModel$getImage$1.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.this$0.state.setValue(ImageViewModel.State.Loading.INSTANCE);
        // Picasso.get() returns the shared Picasso instance. Picasso requires into(Target) to be
        // called on the main thread, so this body has to run there.
        RequestCreator request = Picasso.get().load(this.$imageUrl);

        final class ImageLoadCallback implements Target {
            @Override
            public void onBitmapFailed(Exception exc, Drawable drawable) {
                ImageViewModel imageViewModel = LoadImageCoroutine.this.this$0;
                // A null exception is replaced so that Failure always carries one.
                if (exc == null) {
                    exc = new Exception("Bitmap failed to load");
                }
                imageViewModel.state.setValue(new ImageViewModel.State.Failure(exc));
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                LoadImageCoroutine.this.this$0.state.setValue(new ImageViewModel.State.Success(bitmap));
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        }

        ImageLoadCallback callback = new ImageLoadCallback();
        // Picasso holds its targets weakly: the view model keeps this one until the result arrives.
        this.this$0.target = callback;
        // The result arrives through the callback, from Picasso's memory cache at once or once loaded.
        request.into(callback);
        return Unit.INSTANCE;
    }
}
