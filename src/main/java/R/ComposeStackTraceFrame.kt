package R

import androidx.compose.runtime.tooling.SourceInformation

/**
 * A frame of a reconstructed composition stack trace.
 *
 * @property sourceInfo source information of the frame
 * @property groupOffset offset of the group within the frame
 * */
data class ComposeStackTraceFrame(val sourceInfo: SourceInformation, val groupOffset: Int?)
