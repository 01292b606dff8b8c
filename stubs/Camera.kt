// Stands in for the phone's camera: each capture reads the image file named by -Dcamera.
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

object Camera {
    fun capture(): BufferedImage? =
        File(System.getProperty("camera", "camera.png")).takeIf { it.isFile }?.let(ImageIO::read)
}
