package g.a.a.d.image;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import g.e.a.a0_2;
import g.e.a.d0_2;
import g.e.a.t;
import g.e.a.u;
import g.e.a.z;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body for ImageViewModel.getImage. It publishes Loading, then Success or Failure from a
 * Picasso load of $imageUrl.
 */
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
        // Makes a fresh copy bound to the given scope, so each start runs its own instance.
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
        g.d.b.c.a.T3(obj);
        // Loading is published before the request is built, so it always precedes the Success
        // below on a memory-cache hit.
        this.this$0.state.setValue(ImageViewModel.State.Loading.INSTANCE);
        u request = Picasso.d().e(this.$imageUrl);

        final class ImageLoadCallback implements z {
            @Override // g.e.a.z
            public void a(Exception exc, Drawable drawable) {
                ImageViewModel imageViewModel = LoadImageCoroutine.this.this$0;
                // A null exception is replaced, so Failure always carries one.
                if (exc == null) {
                    exc = new Exception("Bitmap failed to load");
                }
                imageViewModel.state.setValue(new ImageViewModel.State.Failure(exc));
            }

            @Override // g.e.a.z
            public void b(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // Publishes the delivered bitmap as Success.
                LoadImageCoroutine.this.this$0.state.setValue(new ImageViewModel.State.Success(bitmap));
            }
        }

        ImageLoadCallback callback = new ImageLoadCallback();
        // Start time is taken before request.a builds the request info from it.
        long nanoTime = System.nanoTime();
        d0_2.a();
        t.b data = request.b;
        // no image source set on the request
        if (!((data.a == null && data.b == 0) ? false : true)) {
            Picasso picasso = request.a;
            Objects.requireNonNull(picasso);
            picasso.a(callback);
            request.c();
        } else {
            t requestInfo = request.a(nanoTime);
            String key = d0_2.b(requestInfo);
            Bitmap bitmap;
            // Whether the memory cache is read at all depends on the policy in request.e. On a
            // hit, no action is submitted.
            if (MemoryPolicy.shouldReadFromMemoryCache(request.e) && (bitmap = request.a.f(key)) != null) {
                Picasso picasso = request.a;
                Objects.requireNonNull(picasso);
                picasso.a(callback);
                // On a cache hit, Success is published here directly, not through the callback's
                // b.
                this.this$0.state.setValue(new ImageViewModel.State.Success(bitmap));
            } else {
                request.c();
                // Otherwise the request is submitted as an action that carries the callback and
                // the cache key, so the result arrives through a or b.
                a0_2 action = new a0_2(request.a, callback, requestInfo, request.e, request.f, null, key, null, request.d);
                request.a.c(action);
            }
        }
        return Unit.INSTANCE;
    }
}
