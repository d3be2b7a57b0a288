/*
 * Shows one security message, chosen by the navigation argument, and waits for OK. For
 * DEVICE_SECURITY_REQUIRED the button opens the system security settings through the injected
 * ExternalIntents and closes the app's activities in this task. Any other message just closes this
 * screen.
 */
package org.valnoria.ldstools.ux.security

import android.os.Bundle
import androidx.navigation.navArgs
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.databinding.SecurityMessageActivityBinding

@AndroidEntryPoint(AppCompatActivity::class)
class SecurityMessageActivity : Hilt_SecurityMessageActivity() {

    private lateinit var binding: SecurityMessageActivityBinding

    @Inject
    lateinit var externalIntents: ExternalIntents

    /**
     * The arguments are read lazily from the intent extras on first access, which here is inside
     * onCreate.
     */
    private val args by navArgs<SecurityMessageActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecurityMessageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.messageTextView.setText(args.message.messageId)

        binding.okButton.setOnClickListener {
            when (args.message) {
                SecurityMessage.DEVICE_SECURITY_REQUIRED -> onDeviceSecurityOk()
                else -> finish()
            }
        }
    }

    private fun onDeviceSecurityOk() {
        externalIntents.openSecuritySettings(this)
        // finishAffinity also closes the activities below this one that share its affinity, so
        // returning from settings does not land on an earlier app screen.
        finishAffinity()
    }
}
