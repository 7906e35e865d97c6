package g.a.a.d.image

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The image screen: the image loading, loaded, or failed.
 */
class ImageViewModel : ViewModel() {

    /**
     * state starts with no value, so the observer sees nothing until a state is posted. The load
     * runs in viewModelScope and is cancelled when the view model is cleared.
     */
    @JvmField
    val state = MutableLiveData<State>()

    /** The image load's callback, kept here since Picasso holds it weakly. */
    @JvmField
    var target: Any? = null

    /**
     * Each state needs a branch in the fragment's observer.
     */
    sealed class State {
        object Loading : State()
        data class Success(val bitmap: Bitmap) : State()
        data class Failure(val exception: Exception) : State()
    }

    /** Loads the image through LoadImageCoroutine, the compiled body of this call. */
    @Suppress("UNCHECKED_CAST")
    fun getImage(imageUrl: String) =
        viewModelScope.launch(block = LoadImageCoroutine(this, imageUrl, null) as suspend CoroutineScope.() -> Unit)
}
