/*
 * Displays the image named by the imagePath navigation argument and lets the user save it as a
 * PNG. onCreateView starts the load through ImageViewModel. onViewCreated observes its state:
 * Loading hides right, Success draws the bitmap into left and wires right to save it, and Failure
 * writes the error into firstText. The binding exists only between onCreateView and onDestroyView.
 */
package g.a.a.d.image

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.shared.helpers.ActivityHelper
import app.media.FileScanner
import app.ui.binding.ImageTextsBinding
import com.norreno.mangajap.R
import java.io.File

/**
 * Shows an image by its path, and saves a copy of it that the media scanner then indexes.
 */
class ImageFragment : Fragment() {

    private val viewModel by viewModels<ImageViewModel>()
    private val args by navArgs<ImageFragmentArgs>()

    private var binding: ImageTextsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageTextsBinding.inflate(inflater, container, false)
        // The view model outlives the view, so this load runs again each time the view is
        // recreated.
        viewModel.getImage(args.imagePath)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is tied to viewLifecycleOwner, so it has stopped by now. Dropping the
        // binding releases the old views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, "", "")
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val binding = binding!!
            when (state) {
                ImageViewModel.State.Loading -> binding.right.visibility = View.GONE
                is ImageViewModel.State.Success -> {
                    binding.left.setImageBitmap(state.bitmap)
                    binding.right.visibility = View.VISIBLE
                    // The listener captures this state's bitmap, so a later Success replaces it
                    // with the new one.
                    binding.right.setOnClickListener { save(state.bitmap) }
                }
                is ImageViewModel.State.Failure -> binding.firstText.text = getString(R.string.image_error, state.exception.message)
            }
        }
    }

    private fun save(bitmap: Bitmap) {
        // Falls back to internal storage when getExternalFilesDir returns null because shared
        // storage is unavailable.
        val folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: requireContext().filesDir
        // The millisecond timestamp keeps saves made at different moments from overwriting each
        // other. PNG is lossless, so the quality of 100 has no effect.
        val file = File(folder, "MangaJap_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileScanner(requireContext(), file)
        binding?.secondText?.text = getString(R.string.image_saved, file.name)
    }
}
