package controller;

import dalsavo.Exceptions.HulisException;

import util.gaussian.ReadGaussian;

import views.FrameApp;

/**
 * Loads the molecule of a Gaussian input (file or text) into the delocalized structure of the
 * current mesomery, with its charge (see ReadXYZCommand.load).
 */
public class ReadGaussianCommand {

    FrameApp app;
    ReadGaussian reader;

    public ReadGaussianCommand(FrameApp app, ReadGaussian reader) {
        this.app = app;
        this.reader = reader;
    }

    public void execute() throws HulisException {
        ReadXYZCommand.load(app, reader.getGeometry(), -reader.getCharge());
    }
}
