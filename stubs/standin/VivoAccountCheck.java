// Stand-in for vivo's account-check server (the token check behind VIVOSDK's login): answers
// retcode "0" with the openid for a token that the union SDK stand-in's login issued, retcode "1"
// for any other token. Used as LocalServer.handle(path, new VivoAccountCheck()).
package standin;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoAccountCheck implements LocalServer.Handler {

    @Override
    public LocalServer.Answer handle(LocalServer.Request request) {
        String openid = VivoUnionSDK.checkToken(request.params.get("opentoken"));
        if (openid == null) {
            return new LocalServer.Answer(200, "{\"retcode\":\"1\",\"msg\":\"invalid token\"}");
        }
        return new LocalServer.Answer(200, "{\"retcode\":\"0\",\"data\":{\"openid\":\"" + openid + "\"}}");
    }
}
